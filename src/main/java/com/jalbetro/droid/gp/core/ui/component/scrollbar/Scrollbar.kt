package com.jalbetro.droid.gp.core.ui.component.scrollbar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Where the thumb stands: its length and how far it has moved, each a fraction of the track. */
@Stable
class ScrollbarState {
    var thumbSizePercent by mutableFloatStateOf(1f)
        private set
    var thumbMovedPercent by mutableFloatStateOf(0f)
        private set

    fun onScroll(thumbSizePercent: Float, thumbMovedPercent: Float) {
        this.thumbSizePercent = thumbSizePercent.coerceIn(0f, 1f)
        this.thumbMovedPercent = thumbMovedPercent.coerceIn(0f, 1f)
    }
}

/** A scrollbar whose thumb can be dragged; [onThumbMoved] gets the dragged-to fraction of the track. */
@Composable
fun ScrollableState.DraggableScrollbar(
    state: ScrollbarState,
    orientation: Orientation,
    onThumbMoved: (Float) -> Unit,
    modifier: Modifier = Modifier,
) = Scrollbar(this, state, orientation, modifier, onThumbMoved)

/**
 * A scrollbar along [orientation] for [scrollableState]. The thumb shows while the content scrolls
 * or is dragged, and only when there is more content than fits.
 */
@Composable
fun Scrollbar(
    scrollableState: ScrollableState,
    state: ScrollbarState,
    orientation: Orientation,
    modifier: Modifier = Modifier,
    onThumbMoved: ((Float) -> Unit)? = null,
) {
    val vertical = orientation == Orientation.Vertical
    var dragPosition by remember { mutableStateOf<Float?>(null) }
    val active = state.thumbSizePercent < 1f && (scrollableState.isScrollInProgress || dragPosition != null)
    val color by animateColorAsState(
        if (active) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) else Color.Transparent,
        label = "thumb",
    )
    BoxWithConstraints(modifier) {
        val track = (if (vertical) constraints.maxHeight else constraints.maxWidth).toFloat()
        val thumbLength = (state.thumbSizePercent * track).coerceIn(with(LocalDensity.current) { 48.dp.toPx() }.coerceAtMost(track), track)
        val room = track - thumbLength
        val thumbStart = dragPosition ?: (state.thumbMovedPercent * room)
        val draggable = if (onThumbMoved == null || room <= 0f) Modifier else Modifier.draggable(
            rememberDraggableState { delta ->
                val position = ((dragPosition ?: thumbStart) + delta).coerceIn(0f, room)
                dragPosition = position
                onThumbMoved(position / room)
            },
            orientation,
            onDragStarted = { dragPosition = thumbStart },
            onDragStopped = { dragPosition = null },
        )
        val length = with(LocalDensity.current) { thumbLength.toDp() }
        Box(
            Modifier
                .offset { if (vertical) IntOffset(0, thumbStart.roundToInt()) else IntOffset(thumbStart.roundToInt(), 0) }
                .size(if (vertical) 8.dp else length, if (vertical) length else 8.dp)
                .then(draggable)
                .then(ScrollThumbElement(remember { ColorProducer { color } })),
        )
    }
}
