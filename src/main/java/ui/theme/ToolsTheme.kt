package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The tools components' theme: hands on to app.theme.AppTheme. */
object ToolsTheme {
    val colors: app.theme.ThemeColors
        @Composable @ReadOnlyComposable get() = app.theme.AppTheme.colors
}

/** The theme's colours as the tools top bars read them (`ThemeColors.colors().tint()`). */
object ThemeColors {
    @Composable
    @ReadOnlyComposable
    fun colors(): app.theme.ThemeColors = app.theme.AppTheme.colors
}
