/*
 * Chooses how the config's items are rendered. With no onDelete callback it draws a plain lazy
 * list with a load-more indicator; otherwise it draws a swipe-to-delete list using the config's
 * threshold, click handlers and action slot. The caller passes in the LazyListState, so the
 * end-of-list watch in InternalComposeAltaDor reads the same list.
 */
package app.altador.config

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

@Composable
internal fun <T> InternalContentSlot(
    config: SwipeListConfig<T>,
    listState: LazyListState
) {
    // Without onDelete, the rows are a plain list with the builder's content and action.
    config.onDelete ?: return LazyListContent(
        config.items, Modifier.padding(config.contentPadding), listState = listState,
        showLoadMore = config.isLoadingMore, slot = { item -> ItemRow(config, item) },
    )
    // Here onDelete is non-null and goes in as onItemKey, and items are copied into a fresh
    // snapshot state list on each recomposition.
    config.onDelete.let { onDelete ->
        swipeToDeleteItems(
            items = config.items.toMutableStateList(),
            listState = listState,
            onItemLongClick = config.onItemLongClick,
            onItemKey = onDelete,
            onItemClick = config.onItemClick,
            slot = config.deleteSlot ?: { item -> DeleteButtonSlot(config, item) },
            deleteThreshold = config.deleteThreshold,
            content = config.itemContent,
        )
    }
}
