package app.feature.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.jalbetro.apptool.gp.R
import theme.AppTheme

/**
 * The app's confirm dialog: a title, an optional text, a confirm button and, when
 * showDismissButton is set, a cancel button. Cancel, back and a tap outside call onDismiss;
 * with cancelable false, back and a tap outside do nothing.
 */
@Composable
fun ModernDialog(
    title: String,
    body: String? = null,
    description: String? = body,
    confirmLabel: String? = null,
    showDismissButton: Boolean = true,
    isButtonTextRed: Boolean = false,
    cancelable: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = confirmLabel ?: stringResource(R.string.confirm),
                    color = if (isButtonTextRed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
                )
            }
        },
        dismissButton = if (showDismissButton) {
            { TextButton(onClick = onDismiss) { Text(stringResource(R.string.textButtonText)) } }
        } else null,
        title = { Text(title) },
        text = description?.let { { Text(it) } },
        containerColor = AppTheme.colors.containerColor,
        titleContentColor = AppTheme.colors.contentColor,
        textContentColor = AppTheme.colors.textSecondary,
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    )
}

/** The positive/negative form the profile screens call. */
@Composable
fun ModernDialog(
    title: String,
    content: String,
    isButtonTextRed: Boolean = false,
    cancelable: Boolean = true,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) = ModernDialog(
    title = title,
    body = content,
    isButtonTextRed = isButtonTextRed,
    cancelable = cancelable,
    onConfirm = onPositiveClick,
    onDismiss = onNegativeClick,
)
