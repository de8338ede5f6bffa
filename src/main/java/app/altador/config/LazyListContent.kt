/*
 * Renders a LazyColumn on the given state. Its content comes either from a caller-supplied
 * LazyListScope builder or from items drawn by slot, with an optional trailing progress indicator.
 * When the builder is given, items, slot and showLoadMore are ignored.
 */
package app.altador.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun <T> LazyListContent(
    items: List<T> = emptyList(),
    modifier: Modifier = Modifier,
    keyOf: (LazyListScope.() -> Unit)? = null,
    listState: LazyListState,
    showLoadMore: Boolean = false,
    slot: @Composable (T) -> Unit = {},
    itemKeyOf: ((T) -> Any)? = null,
) {
    LazyColumn(modifier = modifier, state = listState) {
        if (keyOf != null) {
            // A custom builder replaces the default item list
            keyOf(this)
        } else {
            // Without itemKeyOf, each key is the item's hashCode, so two equal items get the same
            // key, which LazyColumn rejects.
            items(items, key = itemKeyOf ?: { it.hashCode() }) { item ->
                slot(item)
            }
            if (showLoadMore) {
                // The indicator row uses a fixed string key, so no item key may equal "LoadMore".
                item(key = "LoadMore") {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
