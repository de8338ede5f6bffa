package app.altador.config

import kotlinx.coroutines.flow.FlowCollector

// Requests more items once the end of the list is reached and no load is running
internal class DismissCollector(
    private val config: SwipeListConfig<*>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // An ongoing load suppresses the request, so reaching the end again mid-load adds nothing.
        if (value && !config.isLoadingMore) {
            config.onLoadMore?.invoke()
        }
    }
}
