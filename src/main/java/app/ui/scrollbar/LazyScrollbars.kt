package app.ui.scrollbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import com.jalbetro.droid.gp.core.ui.component.scrollbar.ScrollbarState
import kotlin.math.roundToInt

/** The scrollbar state of a lazy grid showing [itemsAvailable] items, kept up to date as it scrolls. */
@Composable
fun LazyGridState.scrollbarState(itemsAvailable: Int): ScrollbarState = rememberScrollbarState(this, itemsAvailable) {
    val info = layoutInfo
    ScrollPosition(
        firstVisibleItemIndex, firstVisibleItemScrollOffset,
        info.visibleItemsInfo.firstOrNull()?.size.mainAxis(info.orientation), info.visibleItemsInfo.size,
    )
}

/** The scrollbar state of a staggered grid showing [itemsAvailable] items, kept up to date as it scrolls. */
@Composable
fun LazyStaggeredGridState.scrollbarState(itemsAvailable: Int): ScrollbarState = rememberScrollbarState(this, itemsAvailable) {
    val info = layoutInfo
    ScrollPosition(
        firstVisibleItemIndex, firstVisibleItemScrollOffset,
        info.visibleItemsInfo.firstOrNull()?.size.mainAxis(info.orientation), info.visibleItemsInfo.size,
    )
}

/** Scrolls the grid to the item at the fraction of [itemsAvailable] that the dragged thumb reports. */
@Composable
fun LazyGridState.rememberDraggableScroller(itemsAvailable: Int): (Float) -> Unit =
    rememberDraggableScroller(itemsAvailable) { scrollToItem(it) }

/** Scrolls the staggered grid to the item at the fraction of [itemsAvailable] that the dragged thumb reports. */
@Composable
fun LazyStaggeredGridState.rememberDraggableScroller(itemsAvailable: Int): (Float) -> Unit =
    rememberDraggableScroller(itemsAvailable) { scrollToItem(it) }

private class ScrollPosition(val firstIndex: Int, val firstOffset: Int, val firstSize: Int, val visibleCount: Int)

private fun IntSize?.mainAxis(orientation: Orientation): Int =
    if (this == null) 0 else if (orientation == Orientation.Vertical) height else width

@Composable
private fun rememberScrollbarState(
    scrollable: androidx.compose.foundation.gestures.ScrollableState,
    itemsAvailable: Int,
    position: () -> ScrollPosition,
): ScrollbarState {
    val state = remember { ScrollbarState() }
    LaunchedEffect(scrollable, itemsAvailable) {
        snapshotFlow {
            val p = position()
            if (itemsAvailable == 0 || p.visibleCount == 0) return@snapshotFlow 1f to 0f
            // The first item counts in part, by how much of it has scrolled out of view.
            val first = p.firstIndex + if (p.firstSize > 0) p.firstOffset.toFloat() / p.firstSize else 0f
            val hidden = itemsAvailable - p.visibleCount
            val moved = when {
                !scrollable.canScrollForward -> 1f
                hidden <= 0 -> 0f
                else -> first / hidden
            }
            p.visibleCount.toFloat() / itemsAvailable to moved
        }.collect { (size, moved) -> state.onScroll(size, moved) }
    }
    return state
}

@Composable
private fun rememberDraggableScroller(itemsAvailable: Int, scrollToItem: suspend (Int) -> Unit): (Float) -> Unit {
    var percent by remember { mutableFloatStateOf(Float.NaN) }
    val items by rememberUpdatedState(itemsAvailable)
    // Each new fraction cancels the scroll still running for the previous one.
    LaunchedEffect(percent) {
        if (!percent.isNaN() && items > 0) scrollToItem((percent * (items - 1)).roundToInt())
    }
    return remember { { percent = it } }
}
