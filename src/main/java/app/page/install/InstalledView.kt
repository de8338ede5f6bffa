/*
 * Shows the installed entries as a lazy staggered grid. Installed branches on InstalledUiState and
 * passes the Ready state to InstalledInner. InstalledInner keeps its own order of the items,
 * ranked by holderTime. In drag mode the user can reorder the cards; otherwise regular cards offer
 * a move-to-top action. Each new order is sent through onSpaceListUpdate, which Installed turns
 * into navigation to an Editing destination. populateInstalledItems and reorderableVirtualAppsFeed
 * emit the grid items for the two modes, and two LaunchedEffects handle scrolling to the top and
 * to a newly changed app.
 */
package app.page.install

import app.config.InstalledUiState
import app.compose.main.McMainScreenRoute
import app.deviceinfo.PopulatedAppInfo
import app.info.AppState
import app.resources.StringIds
import app.ui.TrackScrollJank
import app.ui.scrollbar.rememberDraggableScroller
import app.ui.scrollbar.scrollbarState
import app.plugin.ToastUtils
import com.jalbetro.droid.gp.core.ui.component.scrollbar.DraggableScrollbar
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyStaggeredGridState
import sh.calvin.reorderable.rememberReorderableLazyStaggeredGridState
import kotlin.time.Duration.Companion.hours

/**
 * Emits grid items only for the Ready state; Empty and Loading add nothing. Each item is keyed by
 * spaceInfo.space so Compose can follow it when the order changes, which means each space value in
 * the list must be unique.
 */
internal fun LazyStaggeredGridScope.populateInstalledItems(
    expandSpace: Boolean,
    installedUiState: InstalledUiState,
    releaseSpaceList: List<PopulatedAppInfo>,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onItemLongClick: (Int, String) -> Unit,
    showExpandSpace: (PopulatedAppInfo) -> Unit,
    onDeleteSpace: (PopulatedAppInfo) -> Unit,
    onMoveToTopSpace: (PopulatedAppInfo) -> Unit,
) {
    if (installedUiState is InstalledUiState.Ready) {
        items(
            releaseSpaceList.size,
            key = { index -> releaseSpaceList[index].spaceInfo.space },
            contentType = { "appsFeedItem" },
            itemContent = { index ->
                val currentApp = releaseSpaceList[index]
                if (expandSpace) {
                    // The folded card only wires the expand callback, while PopulatedCard also
                    // wires launch, delete, move-to-top and long-click.
                    PopulatedCardFold(
                        Modifier,
                        false,
                        currentApp,
                        { showExpandSpace(currentApp) },
                    )
                } else {
                    PopulatedCard(
                        false,
                        currentApp,
                        onLaunchVirtualApp,
                        { showExpandSpace(currentApp) },
                        { onDeleteSpace(currentApp) },
                        { onMoveToTopSpace(currentApp) },
                        onItemLongClick,
                        Modifier,
                    )
                }
            },
        )
    } else if (installedUiState == InstalledUiState.Empty) {
        Unit
    }
}

@Composable
fun Installed(
    navigateToGraph: (McMainScreenRoute.Destination.Editing) -> Unit,
    expandSpace: Boolean,
    newInstalledState: AppState,
    installedUiState: InstalledUiState,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onItemLongClick: (Int, String) -> Unit,
    showExpandSpace: (PopulatedAppInfo) -> Unit,
    onDeleteSpace: (PopulatedAppInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading draws nothing, and Empty draws only an empty full-size Box.
    when (installedUiState) {
        InstalledUiState.Loading -> {}
        InstalledUiState.Empty -> {
            Box(modifier = Modifier.fillMaxSize()) {}
        }
        is InstalledUiState.Ready -> {
            // Every reported list is wrapped in an Editing destination, so each finished drag or
            // move-to-top leads to navigation.
            InstalledInner(
                expandSpace,
                newInstalledState = newInstalledState,
                installedUiState = installedUiState,
                onLaunchVirtualApp = onLaunchVirtualApp,
                onItemLongClick = onItemLongClick,
                showExpandSpace = showExpandSpace,
                onDeleteSpace = onDeleteSpace,
                modifier = modifier,
                onSpaceListUpdate = { spaceList ->
                    navigateToGraph(McMainScreenRoute.Destination.Editing(spaceList))
                }
            )
        }
    }
}

@Composable
fun InstalledInner(
    expandSpace: Boolean,
    newInstalledState: AppState,
    installedUiState: InstalledUiState.Ready,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onItemLongClick: (Int, String) -> Unit,
    showExpandSpace: (PopulatedAppInfo) -> Unit,
    onDeleteSpace: (PopulatedAppInfo) -> Unit,
    modifier: Modifier = Modifier,
    onSpaceListUpdate: (List<PopulatedAppInfo>) -> Unit,
) {
    // Counts only Ready items; the scrollbar and the new-install scroll check below both use this
    // count.
    val itemNum = installedItemCount(installedUiState)

    val gridState = rememberLazyStaggeredGridState()

    val scrollbarState = gridState.scrollbarState(itemNum)

    // Set when an app is moved to the top, so the grid scrolls back to the first item
    var scrollToTop by remember { mutableStateOf(false) }

    // Also keyed on totalItemsCount so the scroll still happens when the flag is set before any
    // items are laid out. Clearing the flag afterwards stops later count changes from jumping back
    // to the top.
    LaunchedEffect(scrollToTop, gridState.layoutInfo.totalItemsCount) {
        if (scrollToTop && gridState.layoutInfo.totalItemsCount > 0) {
            gridState.scrollToItem(0)
            scrollToTop = false
        }
    }

    val items = installedItems(installedUiState)

    // Remembered without a key, so it keeps its first value across recompositions and only changes
    // through a drag or a move-to-top.
    var currentList by remember { mutableStateOf(items) }

    // Maps each space to the holderTime stored in currentList, which is the locally chosen
    // ranking.
    val holderTimes = currentList.withIndex().associate {
        it.value.spaceInfo.space to it.value.spaceInfo.holderTime
    }

    // Sorts the fresh items by the local holderTime when their space is in the map, or by their
    // own holderTime if it is not. For example, items A(10) and B(20) with a local map of A=30 and
    // B=20 give the order B, A.
    var currentItems = items.sortedBy { holderTimes[it.spaceInfo.space] ?: it.spaceInfo.holderTime }

    // from and to are indices into currentItems. The two holderTime values are swapped in place so
    // the sort above keeps the new order, and then currentList is rebuilt, which triggers
    // recomposition. For example, moving index 0 to 2 in [A, B, C] gives [B, C, A] and swaps the
    // holderTime values of A and C.
    val reorderableState = rememberReorderableLazyStaggeredGridState(gridState) { from, to ->
        val previous = currentItems[from.index]
        val now = currentItems[to.index]

        // Swap the holder times so the new order is kept when sorting
        val temp = previous.spaceInfo.holderTime

        previous.spaceInfo.holderTime = now.spaceInfo.holderTime
        now.spaceInfo.holderTime = temp

        currentList = currentItems.toMutableList().apply {
            // The removal shifts later entries down by one before the insert at to.index, which
            // places the moved entry exactly at the target slot.
            add(to.index, removeAt(from.index))
        }
    }

    TrackScrollJank(gridState, "home:installed")

    Box(modifier = modifier.fillMaxSize()) {
        // A folded state uses adaptive columns at least 72dp wide with 8dp gaps; otherwise there
        // is one column with 16dp gaps.
        LazyVerticalStaggeredGrid(
            columns = if (installedUiState.folded()) StaggeredGridCells.Adaptive(72.dp) else StaggeredGridCells.Fixed(1),
            modifier = Modifier.testTag("home:installed"),
            state = gridState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 36.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy((if (installedUiState.folded()) 8 else 16).dp),
        ) {
            // The expandSpace parameter chooses drag mode, while the folded card style comes from
            // installedUiState.folded() in both branches.
            if (expandSpace) {
                // When a drag stops, currentList already holds every swap made during the drag, so
                // the whole new order is reported at once.
                reorderableVirtualAppsFeed(
                    onDragStoped = { onSpaceListUpdate(currentList) },
                    reorderableLazyStaggeredGridState = reorderableState,
                    isEditing = true,
                    expandSpace = installedUiState.folded(),
                    releaseSpaceList = currentItems,
                    showExpandSpace = showExpandSpace,
                    onDeleteSpace = onDeleteSpace,
                )
            } else {
                populateInstalledItems(
                    expandSpace = installedUiState.folded(),
                    installedUiState = installedUiState,
                    releaseSpaceList = currentItems,
                    onLaunchVirtualApp = onLaunchVirtualApp,
                    onItemLongClick = onItemLongClick,
                    showExpandSpace = showExpandSpace,
                    onDeleteSpace = onDeleteSpace,
                    onMoveToTopSpace = { populatedAppInfo ->
                        val holderTime = if (currentItems.size > 1) {
                            // Gives the moved entry a holderTime one hour earlier than the current
                            // first item, so it sorts first; a first item at time T makes the
                            // moved entry T minus one hour. The entry is then put at the head of
                            // the list, its old copy is filtered out by space, the result is
                            // stored and reported, and scrollToTop is set.
                            currentItems[0].spaceInfo.holderTime.minus(1.hours)
                        } else {
                            // With one item or none there is no item to precede, so the current
                            // instant is used.
                            Clock.System.now()
                        }
                        currentItems = listOf(
                            populatedAppInfo.copy(
                                spaceInfo = populatedAppInfo.spaceInfo.copy(holderTime = holderTime)
                            )
                        ) + currentItems.filter { it.spaceInfo.space != populatedAppInfo.spaceInfo.space }
                        currentList = currentItems
                        onSpaceListUpdate(currentList)
                        scrollToTop = true
                    },
                )
            }
        }
        // The scroller gets the same item count as scrollbarState so a thumb drag maps onto the
        // items. The 36dp bottom padding matches the grid's bottom content padding.
        gridState.DraggableScrollbar(
            scrollbarState,
            Orientation.Vertical,
            gridState.rememberDraggableScroller(itemNum),
            Modifier
                .padding(bottom = 36.dp)
                .fillMaxHeight()
                .width(6.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd),
        )
    }

    // Handles only a recent Changed state while items exist. The changed app is found by space in
    // installedUiState.items(), and nothing happens when it is not in that list.
    if (itemNum > 0) {
        when (newInstalledState) {
            AppState.None -> Unit
            is AppState.Changed -> {
                if (newInstalledState.isRecent()) {
                    val installedIndex = installedUiState.items()
                        .indexOfFirst { it.spaceInfo.space == newInstalledState.virtualAppInfo.space }
                    if (installedIndex >= 0) {
                        // Keyed on virtualAppInfo so the toast and scroll run once for each
                        // changed app rather than on every recomposition. The 300ms delay comes
                        // before the animated scroll.
                        LaunchedEffect(newInstalledState.virtualAppInfo) {
                            ToastUtils.showToastSafely(StringIds.appInstalled, 0)
                            delay(300)
                            gridState.animateScrollToItem(installedIndex)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Empty and Loading both give an empty list, so the grid's remembered state always starts from a
 * defined list.
 */
private fun installedItems(installedUiState: InstalledUiState): List<PopulatedAppInfo> =
    when (installedUiState) {
        InstalledUiState.Empty -> emptyList()
        InstalledUiState.Loading -> emptyList()
        is InstalledUiState.Ready -> installedUiState.items()
    }

/**
 * Empty and Loading both count as zero items, which turns off the new-install scroll.
 */
private fun installedItemCount(installedUiState: InstalledUiState): Int =
    when (installedUiState) {
        InstalledUiState.Empty -> 0
        InstalledUiState.Loading -> 0
        is InstalledUiState.Ready -> installedUiState.items().size
    }

internal fun LazyStaggeredGridScope.reorderableVirtualAppsFeed(
    onDragStoped: () -> Unit,
    reorderableLazyStaggeredGridState: ReorderableLazyStaggeredGridState,
    isEditing: Boolean,
    expandSpace: Boolean,
    releaseSpaceList: List<PopulatedAppInfo>,
    showExpandSpace: (PopulatedAppInfo) -> Unit,
    onDeleteSpace: (PopulatedAppInfo) -> Unit,
) {
    // The item key and the ReorderableItem key are built from the same "-installed" string; they
    // must match so the reorder state can find the dragged item.
    items(releaseSpaceList.size, key = { index -> "${releaseSpaceList[index].spaceInfo.space}-installed" }) { index ->
        val currentItem = releaseSpaceList[index]

        ReorderableItem(reorderableLazyStaggeredGridState, "${currentItem.spaceInfo.space}-installed") { _ ->
            if (expandSpace) {
                PopulatedCardFold(
                    Modifier.longPressDraggableHandle(onDragStarted = {}, onDragStopped = onDragStoped),
                    isEditing,
                    currentItem,
                    { showExpandSpace(currentItem) },
                )
            } else {
                // In this mode launch, move-to-top and long-click do nothing; only expand and
                // delete stay active, and a long press starts the drag.
                PopulatedCard(
                    isEditing,
                    currentItem,
                    { _, pkg -> },
                    { showExpandSpace(currentItem) },
                    { onDeleteSpace(currentItem) },
                    {},
                    { _, _ -> },
                    Modifier.longPressDraggableHandle(onDragStarted = {}, onDragStopped = onDragStoped),
                )
            }
        }
    }
}
