package app.theme

import androidx.compose.ui.graphics.Color
import i1.l_2

/** The scheme's colours under the names the screens read. */
class ThemeColors(private val scheme: ColorScheme) {
    val primary: Color get() = scheme.brand.toColor()
    val progressIndicator: Color get() = scheme.progress.toColor()
    val fabContainer: Color get() = scheme.fab.toColor()
    val badgeBackground: Color get() = scheme.badge.toColor()
    val waveBackground: Color get() = scheme.bubble.toColor()
    val textPrimary: Color get() = scheme.textPrimary.toColor()
    val titleText: Color get() = scheme.title.toColor()
    val text: Color get() = scheme.textPrimary.toColor()
    val content: Color get() = scheme.textPrimary.toColor()
    val textFieldText: Color get() = scheme.textPrimary.toColor()
    val labelText: Color get() = scheme.textSecondary.toColor()
    val placeholder: Color get() = scheme.textSecondary.toColor()
    val surface: Color get() = scheme.cardBackground.toColor()
    val sheetContainer: Color get() = scheme.sheetBackground.toColor()
    val onSurface: Color get() = scheme.onSurface.toColor()
    val surfaceVariant: Color get() = scheme.surfaceVariant.toColor()
    val outline: Color get() = scheme.border.toColor()

    fun tint(): Color = scheme.iconTint.toColor()

    /** The letter headers of the app lists, packed, for the Compose-compiler output. */
    fun getHeaderColor(): Long = scheme.textSecondary

    companion object {
        /** `$stable` of the compiler output. */
        const val STABLE = 0

        /** The compiler output's way in: `ThemeColors.INSTANCE.getColors(composer, STABLE)`. */
        val INSTANCE get() = this

        fun getColors(composer: l_2, changed: Int) = ThemeColors(composer.s(ColorSchemes.getSchemeState()))
    }
}
