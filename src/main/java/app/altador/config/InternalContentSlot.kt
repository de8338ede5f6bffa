package app.altador.config

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList

@Composable
internal fun <T> InternalContentSlot(
    config: SwipeListConfig<T>,
    listState: LazyListState
) {
    // Without onDelete, nothing is rendered here.
    config.onDelete?.let { onDelete ->
        swipeToDeleteItems(
            items = config.items.toMutableStateList(),
            listState = listState,
            onItemLongClick = config.onItemLongClick,
            onItemKey = onDelete,
            onItemClick = config.onItemClick,
            slot = config.deleteSlot ?: { item -> DeleteButtonSlot(config, item) },
            deleteThreshold = config.deleteThreshold
        )
    }
}
