package app.altador.config

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** What a [ComposeAltaDor] list shows and how it answers; built by [SwipeListBuilder]. */
class SwipeListConfig<T>(
    val items: List<T> = emptyList(),
    val extraItems: List<T>? = null,
    val contentPadding: PaddingValues = PaddingValues(),
    val itemContent: @Composable (T) -> Unit = {},
    val itemAction: (@Composable (T) -> Unit)? = null,
    val onItemClick: ((T) -> Unit)? = null,
    val onItemLongClick: ((T) -> Unit)? = null,
    val onDelete: ((T) -> Unit)? = null,
    val deleteSlot: (@Composable (T) -> Unit)? = null,
    val deleteThreshold: Float = 0.5f,
    val onLoadMore: (() -> Unit)? = null,
    val isLoadingMore: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val onRetry: (() -> Unit)? = null,
    val loadingContent: (@Composable () -> Unit)? = null,
    val errorContent: (@Composable () -> Unit)? = null,
    val emptyContent: (@Composable () -> Unit)? = null,
)

/** Collects a list's items, padding, item content, trailing action and click for [ComposeAltaDor]. */
class SwipeListBuilder<T> {
    private var items: List<T> = emptyList()
    private var contentPadding = PaddingValues()
    private var onItemClick: ((T) -> Unit)? = null
    private var itemContent: @Composable (T) -> Unit = {}
    private var itemAction: (@Composable (T) -> Unit)? = null

    fun setItems(items: List<T>) {
        this.items = items
    }

    fun setContentPadding(contentPadding: PaddingValues) {
        this.contentPadding = contentPadding
    }

    fun setOnItemClick(onItemClick: (T) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setItemContent(itemContent: @Composable (T) -> Unit) {
        this.itemContent = itemContent
    }

    fun setItemAction(itemAction: @Composable (T) -> Unit) {
        this.itemAction = itemAction
    }

    fun build() = SwipeListConfig(
        items = items,
        contentPadding = contentPadding,
        itemContent = itemContent,
        itemAction = itemAction,
        onItemClick = onItemClick,
    )
}
