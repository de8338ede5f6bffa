package app.wave

import androidx.compose.ui.graphics.Color

/**
 * Fill choice for a wave layer: a solid color, or DrawEmpty.
 */
interface DrawType {
    data class DrawColor(val color: Color) : DrawType {
        /** The form the compiled rememberDrawColor calls: a packed colour and the (null) marker. */
        constructor(color: Long, marker: Any?) : this(Color(color.toULong()))
    }

    object DrawEmpty : DrawType
}
