package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import i1.l_2

/** The app's colours, under the names the screens read. */
object AppTheme {
    /** `$stable` of the compiler output: the theme holds no state. */
    const val stable = 0
    const val STABLE = 0
    const val DEFAULT_FLAGS = 6

    val colors = AppColors()

    /** The colours as the Compose-compiler output reads them (packed Color values). */
    fun colors(composer: l_2, changed: Int) = AppColorValues(colors)

    /** The same, for the Java compiler output, whose composer is runtime.Composer (an l_2). */
    fun getColors(composer: l_2, changed: Int) = AppColorValues(colors)

    val colorsProvider = ColorsProvider

    object ColorsProvider {
        fun current(composer: l_2, changed: Int) = AppColorValues(colors)
    }

    @Composable
    fun LowEmphasisTextColor(): Color = colors.content.copy(alpha = 0.6f)
}

class AppColors(
    val primary: Color = Color(0xFF1E88E5),
    val surface: Color = Color(0xFFFFFFFF),
    val onSurface: Color = Color(0xFF1F1F1F),
    val background: Color = Color(0xFFF5F5F5),
    val title: Color = Color(0xFF1A1A1A),
    val content: Color = Color(0xFF444444),
    val icon: Color = Color(0xFF333333),
    val outline: Color = Color(0xFFDDDDDD),
    val border: Color = Color(0xFFCCCCCC),
    val error: Color = Color(0xFFD32F2F),
    val progress: Color = Color(0xFF43A047),
    val dialogContainer: Color = Color(0xFFFFFFFF),
    val dialogContent: Color = Color(0xFF444444),
    val topBar: Color = Color(0xFFFFFFFF),
    val topBarTitle: Color = Color(0xFF1A1A1A),
) {
    val iconColor get() = icon
    val iconTint get() = icon
    val navBarColor get() = icon
    val textPrimary get() = title
}

/** AppColors as packed Color values, under the names the Compose-compiler output reads. */
class AppColorValues(colors: AppColors) {
    val title: Long = colors.title.packed()
    val titleText: Long = title
    val titleColor: Long = title
    val content: Long = colors.content.packed()
    val contentColor: Long = content
    val border: Long = colors.border.packed()
    val borderColor: Long = border
    val icon: Long = colors.icon.packed()
    val iconTint: Long = icon
    val primary: Long = colors.primary.packed()
    val onBackground: Long = colors.onSurface.packed()
    private val menu: Long = colors.surface.packed()

    fun textColor(): Long = content
    fun titleColor(): Long = title
    fun iconColor(): Long = icon
    fun iconTint(): Long = icon
    fun menuBackground(): Long = menu

    // ui.theme.d_2's names
    fun n(): Long = title
    fun t(): Long = icon
}

private fun Color.packed(): Long = value.toLong()
