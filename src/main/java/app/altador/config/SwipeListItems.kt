package app.altador.config

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalbetro.apptool.gp.R

/**
 * A list whose rows swipe from the end to show [slot] behind them; a swipe past [deleteThreshold]
 * of the row's width takes the item out of [items] and hands it to [onItemKey].
 */
@Composable
internal fun <T> swipeToDeleteItems(
    items: SnapshotStateList<T>,
    listState: LazyListState,
    onItemLongClick: ((T) -> Unit)?,
    onItemKey: (T) -> Unit,
    onItemClick: ((T) -> Unit)?,
    slot: @Composable (T) -> Unit,
    deleteThreshold: Float,
    content: @Composable (T) -> Unit,
) {
    LazyColumn(state = listState) {
        items(items, key = { it.hashCode() }) { item ->
            val dismissState = rememberSwipeToDismissBoxState(
                confirmValueChange = { value ->
                    if (value == SwipeToDismissBoxValue.EndToStart) {
                        items.remove(item)
                        onItemKey(item)
                    }
                    value == SwipeToDismissBoxValue.EndToStart
                },
                positionalThreshold = { width -> width * deleteThreshold },
            )
            SwipeToDismissBox(
                dismissState,
                backgroundContent = { Row(Modifier.fillMaxSize(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) { slot(item) } },
                enableDismissFromStartToEnd = false,
            ) {
                ClickableRow(item, onItemClick, onItemLongClick) { content(item) }
            }
        }
    }
}

/**
 * A list row: the item's content, then its trailing action when the list has one, as wide as the
 * action's own content (an action that fills its space would otherwise leave the content no width).
 */
@Composable
internal fun <T> ItemRow(config: SwipeListConfig<T>, item: T) =
    ClickableRow(item, config.onItemClick, config.onItemLongClick) {
        Box(Modifier.weight(1f)) { config.itemContent(item) }
        config.itemAction?.let { action -> Box(Modifier.width(IntrinsicSize.Max)) { action(item) } }
    }

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun <T> ClickableRow(
    item: T,
    onClick: ((T) -> Unit)?,
    onLongClick: ((T) -> Unit)?,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = Row(
    Modifier.fillMaxWidth().combinedClickable(
        onLongClick = onLongClick?.let { { it(item) } },
        onClick = { onClick?.invoke(item) },
    ),
    verticalAlignment = Alignment.CenterVertically,
    content = content,
)

/** The default loading state of a list: a spinner in the middle. */
@Composable
internal fun SttLoadingIndicator() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator()
}

/** The default empty state of a list: a line of text in the middle. */
@Composable
internal fun SttEmptyIndicator() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Text(stringResource(R.string.uikit_list_empty))
}
