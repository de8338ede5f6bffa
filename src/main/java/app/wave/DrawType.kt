package app.wave

import androidx.compose.ui.graphics.Color

/**
 * Fill choice for a wave layer: a solid color, or DrawEmpty.
 */
interface DrawType {
    data class DrawColor(val color: Color) : DrawType

    object DrawEmpty : DrawType
}
