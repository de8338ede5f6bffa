/*
 * Shows one space's apps as a grid, with a search bar, a top bar menu, a rename sheet and tiles
 * for pending install requests. The outer SpaceDetailScreen collects the view model's flows,
 * guards navigation and turns UI events into view model calls or navigateToGraph actions. The
 * stateless SpaceDetailScreen draws the top bar and passes the data through SpaceDetailView to
 * SpaceDetailViewInner, which builds the grid from addAppItems, addReorderableItems and
 * addRequestItems. For reordering, each drag in the grid rewrites a local order, hands it up to
 * installedList when the drag stops, and the Done button passes that list to onReorderEnd.
 */
package app.space

import account.RequestInstall
import account.SpaceInfo
import account.SpaceInfoState
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.AppListState
import app.config.RequestInstallUiState
import app.designsystem.AppTheme
import app.deviceinfo.filterPreparing
import app.deviceinfo.isPreparing
import app.feature.dialog.SimpleDialog
import app.info.AppState
import app.info.VirtualAppInfo
import app.info.getDisplayIcon
import app.info.getDisplayLabel
import app.plugin.ToastUtils
import com.jalbetro.apptool.gp.R
import app.ui.scrollbar.rememberDraggableScroller
import app.ui.scrollbar.scrollbarState
import app.ui.search.AppSearchBar
import app.ui.search.RememberScrollPosition
import app.virtualapp.VirtualAppInfoItem as HomeAppInfoItem
import com.jalbetro.droid.gp.core.ui.component.scrollbar.DraggableScrollbar
import kotlinx.coroutines.delay
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * Stateful entry point. It reads every flow it needs from the view model, shows nothing until the
 * space info is a Success, and wraps the back and add actions in a guard that can cancel them
 * while reordering or while installs are still pending.
 */
@Composable
fun SpaceDetailScreen(
    navigateToGraph: (SpaceDetailScreenRoute.SpaceDetailAction) -> Unit,
    viewModel: SpaceViewModel,
) {
    val context = LocalContext.current
    // The value of loadingFlow drives reorder mode, the navigation block and the Back guard
    // together.
    val isReordering by viewModel.loadingFlow.collectAsStateWithLifecycle()
    val searchText by viewModel.filteredAppsFlow.collectAsStateWithLifecycle()
    var searchExpanded by remember { mutableStateOf(false) }
    val spaceInfoState by viewModel.spaceInfoFlow.collectAsStateWithLifecycle()
    val installing by viewModel.virtualAppState.collectAsStateWithLifecycle()
    val requestInstallUiState by viewModel.installFlow.collectAsStateWithLifecycle()
    val appListState by viewModel.virtualAppFlow.collectAsStateWithLifecycle()
    // This is the inverse of showAddTip: when showAddTip is false, the menu offers the uninstall
    // item instead of the two install items.
    val gmsInstalled = !viewModel.showAddTip.collectAsStateWithLifecycle().value
    val launching by viewModel.userSpacesFlow.collectAsStateWithLifecycle()
    val installState by viewModel.installedStateFlow.collectAsStateWithLifecycle()
    // Set only by onLaunchVirtualApp, and cleared by either button of the dialog below.
    var showLaunchPrompt by remember { mutableStateOf(false) }
    // Chooses both the dialog message and where the confirm button navigates.
    val launchPromptAlternate by viewModel.userDataFlow.collectAsStateWithLifecycle()
    val launchPromptRequired by viewModel.syncStateFlow.collectAsStateWithLifecycle()
    // Overwritten on every recomposition, so its value always follows isReordering and
    // requestInstallUiState and never keeps an older result.
    var blockNavigation by remember { mutableStateOf(false) }

    // Navigation is held back while reordering or while requested installs are still pending.
    blockNavigation = isReordering ||
        (requestInstallUiState is RequestInstallUiState.Shown &&
            (requestInstallUiState as RequestInstallUiState.Shown).value.filterPreparing().isNotEmpty())

    // Checks in a fixed order. While reordering, it calls saveAppOrder with an empty list and
    // drops block. Otherwise, if any request is still preparing, it shows a toast and drops block.
    // Only when neither holds does block run. For example, pressing back with one preparing
    // request and no reordering shows the toast and stays on the screen.
    val navigateGuarded: (() -> Unit) -> Unit = { block ->
        if (isReordering) {
            viewModel.saveAppOrder(emptyList())
        } else if (blockNavigation) {
            ToastUtils.showToastSafely(R.string.b2, 0)
        } else {
            block()
        }
    }

    // Enabled only while navigation is blocked, so a normal back press goes to the default
    // handler. The empty block means only the guard's save call or toast happens.
    BackHandler(enabled = blockNavigation) {
        navigateGuarded {}
    }

    // Only Loading and Success are handled here, and Loading draws nothing. The cast below is
    // needed because spaceInfoState is a delegated property, so smart casting does not apply to
    // it.
    when (spaceInfoState) {
        SpaceInfoState.Loading -> Unit
        is SpaceInfoState.Success -> SpaceDetailScreen(
            reorderMode = isReordering,
            onReorderBegin = viewModel::resetSaveFlag,
            onDragStarted = {},
            onReorderEnd = viewModel::saveAppOrder,
            searchReadOnly = false,
            searchText = searchText,
            onSearchTextChange = viewModel::updateSearchText,
            searchExpanded = searchExpanded,
            onSearchExpandedChange = { searchExpanded = it },
            onClearSearch = { viewModel.clearSearch() },
            installing = installing,
            launching = launching,
            gmsInstalled = gmsInstalled,
            spaceInfoState = spaceInfoState as SpaceInfoState.Success,
            installState = installState,
            requestInstallUiState = requestInstallUiState,
            appListState = appListState,
            onBeginInstall = viewModel::requestInstall,
            onLaunchVirtualApp = { userId, packageName ->
                if (userId > 0 && launchPromptRequired) {
                    // Only a user id above zero can trigger the prompt. For example, user 0 always
                    // goes straight to installPackage, while user 1 shows the dialog whenever
                    // launchPromptRequired is true.
                    showLaunchPrompt = true
                } else {
                    // The context is passed along because installPackage is given the Compose
                    // context of this screen.
                    viewModel.installPackage(context, userId, packageName)
                }
            },
            onLaunchDetailApp = { userId, packageName ->
                navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.LaunchDetail(userId, packageName))
            },
            onInstallGms = viewModel::copyAssets,
            onInstallGmsFromPhone = viewModel::updateAppsAndVerify,
            onUninstallGmsPkg = viewModel::deleteSpace,
            onTitleUpdate = viewModel::renameSpace,
            onBack = { navigateGuarded { navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.Back) } },
            onAddApp = { spaceId ->
                navigateGuarded { navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.AddSpace(spaceId)) }
            },
            onSpaceSettings = { spaceInfo ->
                navigateToGraph(if (spaceInfo.isLockActive()) SpaceDetailScreenRoute.SpaceDetailAction.UnLock(spaceInfo) else SpaceDetailScreenRoute.SpaceDetailAction.Lock(spaceInfo))
            },
            onToggleSpace = { spaceInfo -> viewModel.toggleSpaceEnabled(spaceInfo) },
            onEditSpace = { spaceInfo -> navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.Lock(spaceInfo)) },
            onSpaceStorage = { spaceInfo ->
                navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.LaunchStorage(spaceInfo))
            },
        )
    }

    // The dialog sits outside the when block, so it can appear over the screen in any state, as
    // long as the flag is set.
    if (showLaunchPrompt) {
        val title = stringResource(R.string.p)
        val message = if (launchPromptAlternate) {
            stringResource(R.string.s)
        } else {
            stringResource(R.string.q)
        }
        SimpleDialog(
            title = title,
            desc = message,
            cancelable = true,
            confirmClick = {
                showLaunchPrompt = false
                if (launchPromptAlternate) {
                    // The dialog is hidden before navigating, so it is not shown again if this
                    // screen comes back.
                    navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.Login)
                } else {
                    navigateToGraph(SpaceDetailScreenRoute.SpaceDetailAction.GooglePay)
                }
            },
            dismissClick = { showLaunchPrompt = false },
        )
    }

    // Keyed on Unit, so the effect is set up once and clearSearch runs only when this screen
    // leaves composition. The next visit therefore starts without the old query.
    DisposableEffect(Unit) {
        onDispose { viewModel.clearSearch() }
    }
}

/**
 * Stateless layout. It owns only UI-local state: the rename sheet flag, the menu flag, and the
 * order handed up by the last finished drag. Everything else arrives as parameters, and every
 * action goes out through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun SpaceDetailScreen(
    reorderMode: Boolean,
    onReorderBegin: () -> Unit,
    onDragStarted: () -> Unit,
    onReorderEnd: (List<VirtualAppInfo>) -> Unit,
    searchReadOnly: Boolean,
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    searchExpanded: Boolean,
    onSearchExpandedChange: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    installing: Boolean,
    launching: Boolean,
    gmsInstalled: Boolean,
    spaceInfoState: SpaceInfoState.Success,
    installState: AppState,
    requestInstallUiState: RequestInstallUiState,
    appListState: AppListState,
    onBeginInstall: (RequestInstall) -> Unit,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onLaunchDetailApp: (Int, String) -> Unit,
    onInstallGms: (Int) -> Unit,
    onInstallGmsFromPhone: (Int) -> Unit,
    onUninstallGmsPkg: (Int) -> Unit,
    onTitleUpdate: (SpaceInfo, String) -> Unit,
    onBack: () -> Unit,
    onAddApp: (Int) -> Unit,
    onSpaceSettings: (SpaceInfo) -> Unit,
    onToggleSpace: (SpaceInfo) -> Unit,
    onEditSpace: (SpaceInfo) -> Unit,
    onSpaceStorage: (SpaceInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept outside the if block, so the sheet state lives as long as this composable, not only
    // while the sheet is open.
    val sheetState = rememberModalBottomSheetState()
    var showEditSheet by remember { mutableStateOf(false) }
    var menuExpanded by remember { mutableStateOf(false) }
    // Latest order reported by the grid while dragging, saved when reordering is finished.
    var installedList by remember { mutableStateOf(emptyList<VirtualAppInfo>()) }

    // The Scaffold is given zero content insets. The Column consumes the Scaffold padding and then
    // pads by safeDrawing itself, so insets already covered by that padding are not added twice.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.content,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            // With no alias, the default title gets a 1-based number: space 0 is shown with
            // argument 1.
            TopAppBar(
                title = {
                    val spaceInfo = spaceInfoState.spaceInfo
                    Text(text = spaceInfo.aliasTitle.ifEmpty { stringResource(R.string.i2, spaceInfo.space + 1) })
                },
                modifier = modifier.testTag("topBar:space"),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (reorderMode) {
                        // Hands over the list from the last finished drag. If no drag has stopped
                        // yet, that list is empty.
                        IconButton(onClick = { onReorderEnd(installedList) }) {
                            Icon(Icons.Default.Done, contentDescription = null)
                        }
                    } else {
                        // Read inside the actions, so every menu item below works on the SpaceInfo
                        // of the current recomposition.
                        val spaceInfo = spaceInfoState.spaceInfo
                        IconButton(onClick = { menuExpanded = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            // This only calls onReorderBegin. Whether the screen enters reorder
                            // mode depends on the reorderMode that the caller passes back in.
                            DropdownMenuItem(
                                text = { Text("Reorder") },
                                onClick = {
                                    menuExpanded = false
                                    onReorderBegin()
                                },
                            )
                            // Opens the rename sheet. The title is changed only when the sheet's
                            // button is pressed.
                            DropdownMenuItem(
                                text = { Text("Rename") },
                                onClick = {
                                    menuExpanded = false
                                    showEditSheet = true
                                },
                            )
                            // Only one branch is shown at a time. Uninstall, install and
                            // install-from-phone each take the space number, while the items after
                            // them take the whole SpaceInfo.
                            if (gmsInstalled) {
                                DropdownMenuItem(
                                    text = { Text("Uninstall GMS") },
                                    onClick = {
                                        menuExpanded = false
                                        onUninstallGmsPkg(spaceInfo.space)
                                    },
                                )
                            } else {
                                DropdownMenuItem(
                                    text = { Text("Install GMS") },
                                    onClick = {
                                        menuExpanded = false
                                        onInstallGms(spaceInfo.space)
                                    },
                                )
                                DropdownMenuItem(
                                    text = { Text("Install GMS from phone") },
                                    onClick = {
                                        menuExpanded = false
                                        onInstallGmsFromPhone(spaceInfo.space)
                                    },
                                )
                            }
                            // Closes the menu before each call, so the menu is already dismissed
                            // when the action's effects show.
                            DropdownMenuItem(
                                text = { Text("Toggle space") },
                                onClick = {
                                    menuExpanded = false
                                    onToggleSpace(spaceInfo)
                                },
                            )
                            DropdownMenuItem(
                                text = { Text("Edit space") },
                                onClick = {
                                    menuExpanded = false
                                    onEditSpace(spaceInfo)
                                },
                            )
                            // The caller sends this to UnLock or Lock depending on isLockActive,
                            // whereas Edit space always goes to Lock.
                            DropdownMenuItem(
                                text = { Text("Space settings") },
                                onClick = {
                                    menuExpanded = false
                                    onSpaceSettings(spaceInfo)
                                },
                            )
                            DropdownMenuItem(
                                text = { Text("Space storage") },
                                onClick = {
                                    menuExpanded = false
                                    onSpaceStorage(spaceInfo)
                                },
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
            // Arguments are positional and follow SpaceDetailView's parameter order. The last
            // lambda stores each finished drag's order into installedList, which the Done button
            // reads.
            SpaceDetailView(
                reorderMode,
                onDragStarted,
                onReorderEnd,
                searchReadOnly,
                searchText,
                onSearchTextChange,
                searchExpanded,
                onSearchExpandedChange,
                onClearSearch,
                installing,
                launching,
                spaceInfoState.spaceInfo,
                installState,
                requestInstallUiState,
                appListState,
                onBeginInstall,
                onLaunchVirtualApp,
                onLaunchDetailApp,
                onAddApp,
                { list -> installedList = list },
            )
        }
        // The sheet is removed from composition when the flag clears, so EditSpaceSheet starts
        // fresh from the stored alias each time it opens.
        if (showEditSheet) {
            ModalBottomSheet(
                onDismissRequest = { showEditSheet = false },
                sheetState = sheetState,
                containerColor = AppTheme.colors.sheetContainer,
            ) {
                // The new title is sent first and the sheet closes right after. No check is made
                // on the entered text.
                EditSpaceSheet(spaceInfoState.spaceInfo) { title ->
                    onTitleUpdate(spaceInfoState.spaceInfo, title)
                    showEditSheet = false
                }
            }
        }
    }
}

/**
 * Merges the installing flag, the launching flag and a Loading list into one isLoading value. It
 * reports the screen as drawn once that value is false, and forwards everything else to
 * SpaceDetailViewInner with onInstalledListChange as the drag-stopped callback.
 */
@Composable
fun SpaceDetailView(
    reorderMode: Boolean,
    onDragStarted: () -> Unit,
    onReorderEnd: (List<VirtualAppInfo>) -> Unit,
    searchReadOnly: Boolean,
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    searchExpanded: Boolean,
    onSearchExpandedChange: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    installing: Boolean,
    launching: Boolean,
    spaceInfo: SpaceInfo,
    installState: AppState,
    requestInstallUiState: RequestInstallUiState,
    appListState: AppListState,
    onBeginInstall: (RequestInstall) -> Unit,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onLaunchDetailApp: (Int, String) -> Unit,
    onAddApp: (Int) -> Unit,
    onInstalledListChange: (List<VirtualAppInfo>) -> Unit,
) {
    // For example, installing and launching both false with a Success list give false, while any
    // one of the three conditions makes it true.
    val isLoading = installing || launching || appListState is AppListState.Loading
    // Reports to the activity's fully-drawn reporter the first time the condition becomes true.
    ReportDrawnWhen { !isLoading }
    SpaceDetailViewInner(
        reorderMode,
        onDragStarted,
        onInstalledListChange,
        searchReadOnly,
        searchText,
        onSearchTextChange,
        searchExpanded,
        onSearchExpandedChange,
        onClearSearch,
        spaceInfo,
        isLoading,
        installState,
        requestInstallUiState,
        appListState,
        onBeginInstall,
        onLaunchVirtualApp,
        onLaunchDetailApp,
        onAddApp,
    )
}

/**
 * Builds the search bar and the grid, and keeps the local app order used for dragging. It also
 * starts pending installs and scrolls to a newly changed app. Reorder mode swaps the plain tiles
 * for draggable ones, while request tiles and the scrollbar appear in both modes.
 */
@Composable
fun SpaceDetailViewInner(
    reorderMode: Boolean,
    onDragStarted: () -> Unit,
    onDragStopped: (List<VirtualAppInfo>) -> Unit,
    searchReadOnly: Boolean,
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    searchExpanded: Boolean,
    onSearchExpandedChange: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    spaceInfo: SpaceInfo,
    isLoading: Boolean,
    installState: AppState,
    requestInstallUiState: RequestInstallUiState,
    appListState: AppListState,
    onBeginInstall: (RequestInstall) -> Unit,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onLaunchDetailApp: (Int, String) -> Unit,
    onAddApp: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Counts only the first entry of data, the same one installedApps and totalItemCount read.
    val installedCount = when (appListState) {
        AppListState.Loading, AppListState.Empty -> 0
        is AppListState.Success -> appListState.data[0].appInfos.size
    }
    // The scrollbar and its drag scroller are sized by this total. For example, 2 requests and 5
    // installed apps give 7.
    val itemCount = totalItemCount(requestInstallUiState, appListState)
    val gridState = rememberLazyGridState()
    val scrollbarState = gridState.scrollbarState(itemCount)
    // The key holds the space number, for example "scroll:2", so each space gets its own entry.
    RememberScrollPosition(gridState, "scroll:" + spaceInfo.space)

    val apps = installedApps(appListState)
    // Seeded from apps only on the first composition. Later changes to apps do not reset it, so
    // apps that arrive later are missing from sortOrders.
    var orderedApps by remember { mutableStateOf(apps) }
    // Maps package name to position. For example, [a, b, c] gives {a: 0, b: 1, c: 2}.
    val sortOrders = orderedApps.withIndex().associate { it.value.packageName to it.index }
    // Apps missing from orderedApps come after the others, ordered by their own holderTime.
    val sortedApps = apps.sortedWith(
        compareBy<VirtualAppInfo>({ sortOrders[it.packageName] ?: Int.MAX_VALUE }, { it.holderTime }),
    )

    // from and to are grid item indexes. In reorder mode the reorderable items come first in the
    // grid, so these indexes line up with sortedApps.
    val reorderState = rememberReorderableLazyGridState(gridState) { from, to ->
        val fromApp = sortedApps[from.index]
        val toApp = sortedApps[to.index]
        // The two apps swap their holderTime values in place. installedApps copies only the list,
        // so these writes land in the same VirtualAppInfo objects that appListState holds.
        val sortOrder = fromApp.holderTime
        fromApp.holderTime = toApp.holderTime
        toApp.holderTime = sortOrder
        // Moves the dragged app to its new position. For example, [a, b, c] with from 0 and to 2
        // becomes [b, c, a]. Setting this state recomputes sortOrders and sortedApps on the next
        // recomposition.
        orderedApps = sortedApps.toMutableList().apply { add(to.index, removeAt(from.index)) }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // The search bar sits above the grid and only reports query, expand and clear events
        // upward.
        AppSearchBar(
            query = searchText,
            onQueryChange = onSearchTextChange,
            expanded = searchExpanded,
            onExpandedChange = onSearchExpandedChange,
            onClear = onClearSearch,
            readOnly = searchReadOnly,
        )
        // weight(1f) gives the grid and its overlays all the height left under the search bar.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Fits as many columns as allow each one at least 72 dp, with 8 dp gaps between them.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(72.dp),
                modifier = Modifier.testTag("space:" + spaceInfo.space),
                state = gridState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 36.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // In reorder mode every app is listed, including hidden ones. The drag-stopped
                // lambda reads orderedApps when it runs, so it carries every move made during that
                // drag.
                if (reorderMode) {
                    addReorderableItems(
                        reorderState,
                        true,
                        onDragStarted,
                        { onDragStopped(orderedApps) },
                        sortedApps,
                        onLaunchVirtualApp,
                        onLaunchDetailApp,
                    )
                } else {
                    // Outside reorder mode, apps hidden in a hidden space are filtered out inside
                    // addAppItems.
                    addAppItems(sortedApps, spaceInfo, onLaunchVirtualApp, onLaunchDetailApp)
                }
                // Request tiles always come after the app tiles, whichever mode is active.
                addRequestItems(requestInstallUiState, onLaunchDetailApp)
            }
            // Drawn over the grid's right edge. The bottom padding of 36 dp matches the grid's
            // bottom content padding.
            gridState.DraggableScrollbar(
                scrollbarState,
                Orientation.Vertical,
                gridState.rememberDraggableScroller(itemCount),
                Modifier
                    .padding(bottom = 36.dp)
                    .fillMaxHeight()
                    .width(6.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(horizontal = 2.dp)
                    .align(Alignment.CenterEnd),
            )
            // The add button shows once the list has loaded, even when it is Empty, and never
            // while reordering.
            if (!reorderMode) {
                when (appListState) {
                    AppListState.Loading -> Unit
                    AppListState.Empty, is AppListState.Success -> FloatingActionButton(
                        containerColor = AppTheme.colors.fabContainer,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp),
                        shape = CircleShape,
                        onClick = { onAddApp(spaceInfo.space) },
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                }
            }
        }
    }

    // Pending install requests are started automatically.
    if (requestInstallUiState is RequestInstallUiState.Shown) {
        // One effect per preparing request, keyed by the request, so onBeginInstall runs once for
        // each distinct request for as long as it stays in the list. A request that leaves and
        // later returns starts again.
        requestInstallUiState.value.filterPreparing().forEach { installing ->
            val request = installing.requestInstall
            LaunchedEffect(request) {
                onBeginInstall(request)
            }
        }
    }

    // The toast and scroll happen only when nothing is loading, at least one app is installed, and
    // the change is recent.
    if (!isLoading) {
        if (installedCount > 0) {
            when (installState) {
                AppState.None -> Unit
                is AppState.Changed -> if (installState.isRecent()) {
                    // Keyed by the changed app, so each new change runs once. After the toast it
                    // waits 300 ms, then scrolls to the last installed index. For example, 5 apps
                    // scroll to item 4.
                    LaunchedEffect(installState.virtualAppInfo) {
                        ToastUtils.showToastSafely(R.string.U2, 0)
                        delay(300L)
                        gridState.animateScrollToItem(installedCount - 1)
                    }
                }
            }
        }
    }
}

/**
 * Text field and confirm button for renaming a space. The field starts with the alias, or the
 * default numbered name if there is none, and the button hands back the text exactly as typed.
 */
@Composable
fun ColumnScope.EditSpaceSheet(spaceInfo: SpaceInfo, onTitleUpdate: (String) -> Unit) {
    val placeholder = stringResource(R.string.i2, spaceInfo.space + 1)
    val initialTitle = spaceInfo.aliasTitle.ifEmpty { stringResource(R.string.i2, spaceInfo.space + 1) }
    // remember has no key, so initialTitle is read only when the sheet is first composed. Edits
    // are kept until the sheet leaves composition.
    var title by remember { mutableStateOf(initialTitle) }

    Row(
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        OutlinedTextField(
            value = title,
            onValueChange = { title = it },
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(color = AppTheme.colors.textFieldText),
            label = { Text(text = stringResource(R.string.i3)) },
            placeholder = { Text(text = placeholder, color = AppTheme.colors.placeholder) },
            singleLine = true,
        )
        // Passes the current title, which may be empty or unchanged. Closing the sheet is left to
        // the caller.
        Button(
            onClick = { onTitleUpdate(title) },
            modifier = Modifier.padding(horizontal = 20.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Text(text = stringResource(R.string.g2))
        }
    }
}

/**
 * Returns no apps for Loading and Empty. For Success it returns the first entry's app list.
 */
fun installedApps(appListState: AppListState): List<VirtualAppInfo> {
    val apps = when (appListState) {
        AppListState.Loading -> emptyList()
        AppListState.Empty -> emptyList()
        is AppListState.Success -> appListState.data[0].appInfos
    }
    // toList gives a new list, so list changes made here never reach appListState's own list.
    return apps.toList()
}

/**
 * Adds the number of shown requests to the number of installed apps. Idle and Hidden count as zero
 * requests, and Loading and Empty count as zero apps.
 */
fun totalItemCount(requestInstallUiState: RequestInstallUiState, appListState: AppListState): Int {
    val requestCount = when (requestInstallUiState) {
        RequestInstallUiState.Idle, RequestInstallUiState.Hidden -> 0
        is RequestInstallUiState.Shown -> requestInstallUiState.value.size
    }
    val installedCount = when (appListState) {
        AppListState.Loading, AppListState.Empty -> 0
        is AppListState.Success -> appListState.data[0].appInfos.size
    }
    return requestCount + installedCount
}

/**
 * Adds one plain tile per visible app. Keys end in "-installed", which keeps them apart from
 * request keys ending in "-request". Keys must be unique within a lazy grid, so each package may
 * appear only once in appInfos.
 */
fun LazyGridScope.addAppItems(
    appInfos: List<VirtualAppInfo>,
    spaceInfo: SpaceInfo,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onLaunchDetailApp: (Int, String) -> Unit,
) {
    // An app is dropped only when both the app and its space are hidden. For example, a hidden app
    // in a space that is not hidden stays, drawn at half opacity.
    val visibleApps = appInfos.filter { !(it.hide && spaceInfo.hide) }
    items(visibleApps, key = { it.packageName + "-installed" }) { app ->
        HomeAppInfoItem(
            app.space,
            app.packageName,
            app.getDisplayIcon(),
            48.dp,
            app.getDisplayLabel(),
            MaterialTheme.shapes.medium,
            !app.isRunning,
            onLaunchVirtualApp,
            { id, packageName -> onLaunchDetailApp(id, packageName) },
            false,
            Modifier.alpha(if (app.hide) 0.5f else 1.0f),
        )
    }
}

/**
 * Adds one tile per shown request. A preparing request shows a fixed label, is drawn at opacity
 * 0.5, and shows a toast when tapped. Any other request is drawn at 0.2 and does nothing when
 * tapped. The detail callback is forwarded in both cases.
 */
fun LazyGridScope.addRequestItems(
    requestInstallUiState: RequestInstallUiState,
    onLaunchDetailApp: (Int, String) -> Unit,
) {
    when (requestInstallUiState) {
        is RequestInstallUiState.Shown -> {
            val requests = requestInstallUiState.value
            items(requests, key = { it.requestInstall.pkg + "-request" }) { request ->
                val isPreparing = request.isPreparing()
                remember { mutableStateOf(false) }
                Box {
                    HomeAppInfoItem(
                        request.requestInstall.space,
                        request.requestInstall.pkg,
                        request.sysAppInfo.icon,
                        48.dp,
                        if (isPreparing) stringResource(R.string.j2) else request.sysAppInfo.label,
                        MaterialTheme.shapes.medium,
                        false,
                        { _, _ -> if (isPreparing) ToastUtils.showToastSafely(R.string.j2, 0) },
                        { id, packageName -> onLaunchDetailApp(id, packageName) },
                        false,
                        Modifier.alpha(if (isPreparing) 0.5f else 0.2f),
                    )
                }
            }
        }
        // Hidden and Idle add no tiles, matching the zero that totalItemCount counts for them.
        RequestInstallUiState.Hidden -> Unit
        RequestInstallUiState.Idle -> Unit
    }
}

/**
 * Wraps each app tile in a ReorderableItem whose key must equal the lazy item key, so the library
 * can match dragged items. The drag handle sits on the tile itself, enabled by isReordering, and
 * its start and stop events go to the two callbacks. No hide filter or opacity is applied here, so
 * every app is drawn fully opaque while reordering.
 */
fun LazyGridScope.addReorderableItems(
    reorderableLazyGridState: ReorderableLazyGridState,
    isReordering: Boolean,
    onDragStarted: () -> Unit,
    onDragStoped: () -> Unit,
    appInfos: List<VirtualAppInfo>,
    onLaunchVirtualApp: (Int, String) -> Unit,
    onLaunchDetailApp: (Int, String) -> Unit,
) {
    items(appInfos, key = { it.packageName + "-installed" }) { app ->
        ReorderableItem(reorderableLazyGridState, key = app.packageName + "-installed") { _ ->
            HomeAppInfoItem(
                app.space,
                app.packageName,
                app.getDisplayIcon(),
                48.dp,
                app.getDisplayLabel(),
                MaterialTheme.shapes.medium,
                !app.isRunning,
                onLaunchVirtualApp,
                onLaunchDetailApp,
                false,
                Modifier.draggableHandle(
                    enabled = isReordering,
                    onDragStarted = { onDragStarted() },
                    onDragStopped = { onDragStoped() },
                ),
            )
        }
    }
}
