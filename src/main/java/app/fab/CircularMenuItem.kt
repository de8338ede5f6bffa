/*
 * Immutable data for one circular menu entry: icon, shape, color, click action and angular
 * position.
 */
package app.fab

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

data class CircularMenuItem(
    val id: Int,
    override val icon: Painter,
    val action: () -> Unit,
    override val modifier: Modifier = Modifier,
    override val shape: Shape,
    val backgroundColor: Color,
    val angle: Double
) : CircularItem {
    /**
     * Only the upper bound is checked: 359.9 passes, 360.0 throws.
     */
    init {
        if (angle >= 360.0) {
            throw IllegalArgumentException("Wrong angle is passed")
        }
    }
}
