package common

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.runtime.Composable

/** Reports the screen drawn once its content is shown. */
@Composable
fun VisibilityEffect(predicate: () -> Boolean) = ReportDrawnWhen(predicate)
