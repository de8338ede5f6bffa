// Adapters: the obfuscated names that the Compose-compiler output gives foundation-layout's
// modifiers, arrangements and measure policies. Each hands on to the real call; a mask bit set
// means the parameter takes the library's default. Dp values are passed as their float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i1.l_2

/** PaddingKt: k padding(horizontal, vertical), m padding(start, top, end, bottom). */
object r_2 {
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}

/** SizeKt: h fillMaxWidth, i height, x wrapContentHeight. */
object v_2 {
    @JvmStatic
    fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic
    fun i(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun x(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(
            if (mask and 1 != 0) Alignment.CenterVertically else align!!,
            if (mask and 2 != 0) false else unbounded,
        )
}

/** Arrangement: `c_2.a` is the Arrangement object (e Start, f Top). */
class c_2 private constructor() {
    fun e(): Arrangement.Horizontal = Arrangement.Start
    fun f(): Arrangement.Vertical = Arrangement.Top

    companion object {
        @JvmField
        val a = c_2()
    }
}
