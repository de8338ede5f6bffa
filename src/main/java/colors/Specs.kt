package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A shape's colour (Unspecified: the surface's own). */
data class ShapeSpec(val color: Color) {
    /** The compiled default-argument form: bit 0 of [mask] takes the default colour. */
    constructor(color: Long, mask: Int, marker: Any?) : this(if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()))
}

/** A surface's colour and elevation (Unspecified and 0 dp by default). */
data class SurfaceSpec(val color: Color, val elevation: Dp) {
    /** The compiled default-argument form: bits 0 and 1 of [mask] take the defaults. */
    constructor(color: Long, elevation: Float, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        if (mask and 2 != 0) 0.dp else elevation.dp,
    )
}
