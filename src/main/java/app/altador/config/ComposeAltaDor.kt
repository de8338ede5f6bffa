package app.altador.config

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
fun <T> ComposeAltaDor(build: SwipeListBuilder<T>.() -> Unit) {
    InternalComposeAltaDor(SwipeListBuilder<T>().apply(build).build())
}

@Composable
fun <T> InternalComposeAltaDor(config: SwipeListConfig<T>) {
    val listState = rememberLazyListState()
    // Keyed on listState and config, so the end-of-list watch restarts when the state object or
    // the config (items, loading flag) changes.
    LaunchedEffect(listState, config) {
        if (config.onLoadMore != null) {
            // Emits whether the last visible item has reached the end of the list
            snapshotFlow {
                // With nothing visible the index falls back to 0, and an empty list's lastIndex is
                // -1, so an empty list counts as reaching the end.
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                (lastVisible?.index ?: 0) >= config.items.lastIndex
            }.collect(DismissCollector(config))
        }
    }
    val isEmpty = config.items.isEmpty() && config.extraItems.isNullOrEmpty()
    StateWrapper(
        config.isLoading,
        config.isError,
        isEmpty,
        emptyContent = config.emptyContent,
        errorContent = config.errorContent,
        loadingContent = config.loadingContent,
        onRetry = config.onRetry
    ) {
        InternalContentSlot(config, listState)
    }
}
