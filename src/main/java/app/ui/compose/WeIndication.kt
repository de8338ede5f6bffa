/*
 * Supplies a Compose indication whose node counts press, focus, drag and hover interactions from
 * an interaction source and paints a full-size colored rect over the content while one of them is
 * active. create builds one node per source. The node's onAttach starts a collector that turns
 * each event into counters and four flags, and draw reads only those flags. equals and hashCode
 * compare the three colors, so instances with equal colors count as the same indication.
 */
package app.ui.compose

import androidx.compose.foundation.IndicationNodeFactory as j0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.foundation.interaction.DragInteraction.Cancel as a_2
import androidx.compose.foundation.interaction.HoverInteraction.Enter as b_2
import androidx.compose.foundation.interaction.HoverInteraction.Exit as c_2
import androidx.compose.foundation.interaction.DragInteraction.Start as e_2
import androidx.compose.foundation.interaction.DragInteraction.Stop as f_2
import androidx.compose.foundation.interaction.FocusInteraction.Focus as h_2
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as i_2
import androidx.compose.foundation.interaction.InteractionSource as l_2
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.node.DelegatableNode as j_2
import androidx.compose.ui.node.DrawModifierNode as t_2
import u2.u_2

/**
 * focusedColor and dragColor default to pressedColor, so a single color can cover every state.
 */
class WeIndication(
    val pressedColor: Color,
    val focusedColor: Color = pressedColor,
    val dragColor: Color = pressedColor,
) : j0_2 {
    override fun create(interactionSource: l_2): j_2 =
        PressIndicationNode(interactionSource)

    /**
     * Tracks the interactions of [interactionSource] and draws a rect in the matching color.
     */
    private inner class PressIndicationNode(
        private val interactionSource: l_2
    ) : Modifier.Node(), t_2 {
        private var isPressed: Boolean = false
        private var isFocused: Boolean = false
        private var isDragged: Boolean = false
        private var isHovered: Boolean = false

        override fun onAttach() {
            // The counters live inside the coroutine, so they restart at zero each time the node
            // is attached. Counting rather than setting a flag handles overlapping events: two
            // presses followed by one release leave pressCount at 1, and the node still shows as
            // pressed.
            coroutineScope.launch {
                var pressCount = 0
                var focusCount = 0
                var dragCount = 0
                var hoverCount = 0
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> {
                            // Keep the press state a little longer before releasing it
                            delay(50L)
                            // The delay suspends the collector, so later interactions wait until
                            // it ends. A release at t=0 clears the pressed look at about t=50 ms.
                            pressCount--
                        }

                        is PressInteraction.Cancel -> pressCount--
                        is h_2 -> focusCount++
                        is i_2 -> focusCount--
                        is e_2 -> dragCount++
                        is f_2 -> dragCount--
                        is b_2 -> hoverCount++
                        is c_2 -> hoverCount--
                        is a_2 -> dragCount--
                    }
                    val pressed = pressCount > 0
                    val focused = focusCount > 0
                    val dragged = dragCount > 0
                    val hovered = hoverCount > 0
                    // The flags are compared before they are written, so the call below runs only
                    // when a visible state changed. A second Press that moves pressCount from 1 to
                    // 2 leaves isPressed true and triggers nothing.
                    var invalidateNeeded = false
                    if (isPressed != pressed) {
                        isPressed = pressed
                        invalidateNeeded = true
                    }
                    if (isFocused != focused) {
                        isFocused = focused
                        invalidateNeeded = true
                    }
                    if (isDragged != dragged) {
                        isDragged = dragged
                        invalidateNeeded = true
                    }
                    if (isHovered != hovered) {
                        isHovered = hovered
                        invalidateNeeded = true
                    }
                    if (invalidateNeeded) {
                        u_2.a(this@PressIndicationNode)
                    }
                }
            }

        }

        override fun ContentDrawScope.draw() {
            // The content is drawn first so that the rect lies over it rather than under it.
            drawContent()
            // Only one overlay is drawn, chosen by priority: pressed first, then focused or
            // dragged, then hovered. Focused and dragged use focusedColor, and hovered uses
            // dragColor.
            when {
                isPressed -> {
                    drawRect(color = pressedColor, size = size)
                }

                isFocused || isDragged -> {
                    drawRect(color = focusedColor, size = size)
                }

                isHovered -> {
                    drawRect(color = dragColor, size = size)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeIndication) return false

        if (pressedColor != other.pressedColor) return false
        if (focusedColor != other.focusedColor) return false
        if (dragColor != other.dragColor) return false

        return true
    }

    /**
     * Combines the three color hashes with the usual 31 multiplier, matching equals so that equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = pressedColor.hashCode()
        result = 31 * result + focusedColor.hashCode()
        result = 31 * result + dragColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeIndication(pressedColor=$pressedColor, focusedColor=$focusedColor, dragColor=$dragColor)"
    }
}
