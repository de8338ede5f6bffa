package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.ThemeColors

/** The theme under the package some screens import: hands on to app.theme.AppTheme. */
object AppTheme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = app.theme.AppTheme.colors
}
