package app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

private val positions = HashMap<String, Pair<Int, Int>>()

/** Keeps the scroll position of [state] under [key] for this process, and restores it when a grid with that key comes back. */
@Composable
fun RememberScrollPosition(state: LazyGridState, key: String) {
    LaunchedEffect(state, key) {
        positions[key]?.let { (index, offset) -> state.scrollToItem(index, offset) }
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }.collect { positions[key] = it }
    }
}
