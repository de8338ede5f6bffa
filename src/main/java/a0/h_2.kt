package a0

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Adapter: `a0.h_2.f` is Modifier.border(width, color, shape), the width as the Dp's float. */
object h_2 {
    @JvmStatic
    fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
