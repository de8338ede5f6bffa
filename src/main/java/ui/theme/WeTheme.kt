package ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import i1.l_2

/** The We widgets' theme: colours, sizes and text styles of the top bar, bottom bar, rows and outlines. */
object WeTheme {
    val colors = WeColors()
    val dimens = WeDimens()
    val sizes = WeSizes()
    val typography = WeTextStyles()

    /** The colours as the Compose-compiler output reads them (packed Color values). */
    fun colors(composer: l_2, changed: Int) = PackedColors(colors)

    /** Row sizes in dp as the Compose-compiler output reads them (a Dp is its float). */
    fun dim(composer: l_2, changed: Int) = WeDim()
}

class WeColors(
    val background: Color = Color(0xFFF7F7F7),
    val surface: Color = Color(0xFFFFFFFF),
    val primaryContainer: Color = Color(0xFFFFFFFF),
    val secondary: Color = Color(0xFF1E88E5),
    val onSurface: Color = Color(0xFF5F6368),
    val title: Color = Color(0xFF1A1A1A),
    val outline: Color = Color(0xFFE0E0E0),
    val divider: Color = Color(0xFFEDEDED),
)

class PackedColors(colors: WeColors) {
    val primaryContainer: Long = colors.primaryContainer.value.toLong()
}

class WeDimens(
    val topBarHeight: androidx.compose.ui.unit.Dp = 56.dp,
    val topBarPadding: androidx.compose.ui.unit.Dp = 12.dp,
    val bottomBarHeight: androidx.compose.ui.unit.Dp = 56.dp,
    val iconSize: androidx.compose.ui.unit.Dp = 24.dp,
)

class WeSizes(
    val outlineWidth: androidx.compose.ui.unit.Dp = 1.dp,
    val splitWidth: androidx.compose.ui.unit.Dp = 8.dp,
    val edgePadding: androidx.compose.ui.unit.Dp = 16.dp,
)

class WeDim(
    val paddingStart: Float = 16f,
    val rowHeightFill: Float = 56f,
    val rowHeightCompact: Float = 48f,
)

class WeTextStyles(
    val title: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
    val subtitlesSmall: TextStyle = TextStyle(fontSize = 11.sp),
)
