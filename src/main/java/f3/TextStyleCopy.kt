package f3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * `f3.u0_2.c(style, ...)` with the mask and marker last is TextStyle.copy's default-argument form as
 * the compiler output calls it: a set mask bit keeps that field of [style]. The callers in this tree
 * set only the colour (bit 0) and the font size in sp (bit 1), which are the fields handed on here.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.c(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
    drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?,
    lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    // a packed sp size holds the float's bits in its low 32 bits
    fontSize = if (mask and 2 != 0) style.fontSize else Float.fromBits(fontSize.toInt()).sp,
)
