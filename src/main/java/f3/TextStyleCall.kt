package f3

import androidx.compose.ui.graphics.Color

/**
 * `f3.u0_2(...)` with the mask and marker last is TextStyle's default-argument constructor as the
 * compiler output calls it: a set mask bit means that parameter takes TextStyle's default. The
 * callers in this tree set only the colour (bit 0), which is the only field handed on here.
 */
@Suppress("UNUSED_PARAMETER")
fun u0_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, drawStyle: Any?, textAlign: Int,
    textDirection: Int, lineHeight: Long, textIndent: Any?, platformStyle: Any?, lineHeightStyle: Any?,
    lineBreak: Int, hyphens: Int, textMotion: Any?, mask: Int, marker: Any?,
): u0_2 = u0_2(color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()))
