package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

/** The app's theme: the scheme that [ThemeColorType] picks, its colours under the names the screens read. */
object AppTheme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = ThemeColors(ColorSchemes.getSchemeState().current)
}

/** Light or dark as ThemeColorType says (FlowSystem follows the system), for the app's scheme and Material 3. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val type by ThemeColorType.themeTypeFlow.collectAsState()
    val dark = when (type) {
        ThemeColorType.Dark -> true
        ThemeColorType.Light -> false
        ThemeColorType.FlowSystem -> isSystemInDarkTheme()
    }
    val scheme: ColorScheme = if (dark) DarkColorScheme.INSTANCE else LightColorScheme.instance
    CompositionLocalProvider(ColorSchemes.getSchemeState() provides scheme) {
        MaterialTheme(colorScheme = scheme.toMaterial(), content = content)
    }
}

internal fun Long.toColor() = Color(toULong())

/** The scheme's Material 3 roles as a Material ColorScheme. */
fun ColorScheme.toMaterial() = (if (isLight) lightColorScheme() else darkColorScheme()).copy(
    primary = primary.toColor(),
    onPrimary = onPrimary.toColor(),
    primaryContainer = primaryContainer.toColor(),
    onPrimaryContainer = onPrimaryContainer.toColor(),
    inversePrimary = inversePrimary.toColor(),
    secondary = secondary.toColor(),
    onSecondary = onSecondary.toColor(),
    secondaryContainer = secondaryContainer.toColor(),
    onSecondaryContainer = onSecondaryContainer.toColor(),
    tertiary = tertiary.toColor(),
    onTertiary = onTertiary.toColor(),
    tertiaryContainer = tertiaryContainer.toColor(),
    onTertiaryContainer = onTertiaryContainer.toColor(),
    background = background.toColor(),
    onBackground = onBackground.toColor(),
    surface = surface.toColor(),
    onSurface = onSurface.toColor(),
    surfaceVariant = surfaceVariant.toColor(),
    onSurfaceVariant = onSurfaceVariant.toColor(),
    surfaceTint = surfaceTint.toColor(),
    inverseSurface = inverseSurface.toColor(),
    inverseOnSurface = inverseOnSurface.toColor(),
    error = error.toColor(),
    onError = onError.toColor(),
    errorContainer = errorContainer.toColor(),
    onErrorContainer = onErrorContainer.toColor(),
    outline = border.toColor(),
    outlineVariant = outlineVariant.toColor(),
)
