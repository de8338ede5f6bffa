package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import i1.l_2

/**
 * The theme most screens import: Material 3 underneath (light or dark as app.theme chooses), its
 * colours under the names the screens read, and the kit's packed colours (ui.theme.AppTheme) for
 * the Compose-compiler output.
 */
object AppTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme

    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = ThemeColors(MaterialTheme.colorScheme)

    fun getColors(composer: l_2, changed: Int) = ui.theme.AppTheme.getColors(composer, changed)

    // the same, under the names the Kotlin compiler output calls
    const val stable = 0
    const val STABLE = 0
    fun colors(composer: l_2, changed: Int) = ui.theme.AppTheme.colors(composer, changed)
}

/** The app's theme (app.theme.AppTheme): light or dark as the theme dialog chose. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = app.theme.AppTheme(content)

/** The theme's colours under the names the screens read. */
class ThemeColors(scheme: ColorScheme) {
    val primary: Color = scheme.primary
    val background: Color = scheme.background
    val onBackground: Color = scheme.onBackground
    val surfaceContainerHighest: Color = scheme.surfaceContainerHighest
    val cardContainer: Color = scheme.surfaceContainer
    val cardBackground: Color = scheme.surfaceContainerLow
    val containerColor: Color = scheme.surfaceContainer
    val contentColor: Color = scheme.onSurface
    val textPrimary: Color = scheme.onSurface
    val textSecondary: Color = scheme.onSurfaceVariant
    val iconTint: Color = scheme.onSurfaceVariant
    val border: Color = scheme.outlineVariant
    val gradientStart: Color = scheme.primary
    val gradientEnd: Color = scheme.tertiary
}
