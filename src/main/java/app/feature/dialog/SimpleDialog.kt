package app.feature.dialog

import androidx.compose.runtime.Composable

/**
 * A message with a confirm button, and a cancel button when showCancel is set. Without an
 * onDismiss, back and a tap outside leave it open. Callers name the parts two ways
 * (message/showCancel/onConfirm/onDismiss or desc/cancelable/confirmClick/dismissClick).
 */
@Composable
fun SimpleDialog(
    title: String,
    message: String? = null,
    desc: String? = message,
    showCancel: Boolean = false,
    cancelable: Boolean = showCancel,
    onConfirm: () -> Unit = {},
    confirmClick: () -> Unit = onConfirm,
    onDismiss: () -> Unit = {},
    dismissClick: () -> Unit = onDismiss,
) = ModernDialog(
    title = title,
    body = desc,
    showDismissButton = cancelable,
    onConfirm = confirmClick,
    onDismiss = dismissClick,
)
