package thumb

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/** Draws the scrollbar thumb as a pill in the colour [colorProducer] gives at draw time. */
class ScrollThumbNode(private var colorProducer: ColorProducer) : Modifier.Node(), DrawModifierNode {
    fun update(colorProducer: ColorProducer) {
        this.colorProducer = colorProducer
    }

    override fun ContentDrawScope.draw() {
        drawRoundRect(colorProducer(), cornerRadius = CornerRadius(size.minDimension / 2))
        drawContent()
    }
}
