/*
 * Describes a Compose modifier element that builds a ScrollThumbNode from a ColorProducer, and
 * hands a new producer to the existing node when a differing element replaces this one.
 */
package com.jalbetro.droid.gp.core.ui.component.scrollbar

import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.ModifierNodeElement

import thumb.ScrollThumbNode

import u2.u_2

internal class ScrollThumbElement(
    private val colorProducer: ColorProducer,
) : ModifierNodeElement<ScrollThumbNode>() {
    /**
     * Compose compares the old and new elements with equals, so only a different colorProducer
     * leads to update; an equal producer keeps the node as it is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollThumbElement) return false

        if (this.colorProducer != other.colorProducer) return false

        return true
    }

    override fun hashCode(): Int = colorProducer.hashCode()

    override fun update(
        node: ScrollThumbNode,
    ) {
        node.update(
            colorProducer,
        )
        u_2.a(node)
    }

    override fun create(): ScrollThumbNode {
        return ScrollThumbNode(
            colorProducer = colorProducer,
        )
    }

    override fun toString(): String =
        "ScrollThumbElement(colorProducer=$colorProducer)"
}
