/*
 * Shows the device's apps grouped under their first letter, for choosing an app or, in
 * icon-picking mode, an app icon. SystemAppListScreen reads its state from the view model and
 * passes it down as plain values and callbacks. SystemListScreen, SystemListView and
 * LazyColumRightUI share one LazyListState, so the letter index on the right and the scrolling
 * list stay in step. A click saves the app's icon to a file in SingleAppItem and sends the saved
 * path back up through onAppClick. The screen then either navigates directly or hands control to
 * the view model, whose dialog flags decide which confirmation dialog appears.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.install

import android.graphics.drawable.Drawable
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefreshIndicator
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.util.AppInfo
import app.data.IconSaver
import app.model.AppEntry
import app.ui.back.BackGuard
import app.feature.dialog.SimpleDialog
import app.ui.image.AsyncAppImage
import app.ui.search.FilterSearchBar
import app.ui.theme.AppTheme
import app.plugin.PluginAppHelper
import app.plugin.ToastUtils
import java.io.IOException
import java.util.SortedMap
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Screen entry point: collects the view model state, renders the list
 * and shows the confirmation dialogs.
 */
@Composable
fun SystemAppListScreen(
    navigateToGraph: (SystemAppListRoute) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SystemAppListViewModel
) {
    // Every flow is collected with lifecycle awareness, so collection stops while the screen is
    // below the STARTED state, and each new emission recomposes the screen.
    val searchEnabled by viewModel.searchEnabled.collectAsStateWithLifecycle()
    val filterValue by viewModel.filterValue.collectAsStateWithLifecycle()
    // Whether the filter bar is expanded is kept only in this composable, not in the view model,
    // so it resets whenever the screen leaves composition.
    var filterExpanded by remember { mutableStateOf(false) }
    val targetSlot by viewModel.targetSlot.collectAsStateWithLifecycle()
    val isPickingIcon by viewModel.isPickingIcon.collectAsStateWithLifecycle()
    val pickTarget by viewModel.pickTarget.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val groupedApps by viewModel.groupedApps.collectAsStateWithLifecycle()
    val showFirstDialog by viewModel.showFirstDialog.collectAsStateWithLifecycle()
    val showSecondDialog by viewModel.showSecondDialog.collectAsStateWithLifecycle()
    val showThirdDialog by viewModel.showThirdDialog.collectAsStateWithLifecycle()
    // These three values are stored when an app is clicked and read later when the third dialog is
    // confirmed, so they must survive the recompositions that happen between the click and the
    // confirmation.
    var selectedSlot by remember { mutableStateOf(0) }
    var selectedPackage by remember { mutableStateOf("") }
    var pluginPath by remember { mutableStateOf("") }

    // All state is passed down as values and every change comes back up as a lambda, so the
    // composables below this one keep no state of their own beyond scroll and drag state.
    SystemListScreen(
        groupedApps = groupedApps,
        searchEnabled = searchEnabled,
        isPickingIcon = isPickingIcon,
        filterValue = filterValue,
        onFilterValueChange = viewModel::syncWithFilter,
        filterExpanded = filterExpanded,
        onFilterExpandedChange = { filterExpanded = it },
        onFilterClick = { viewModel.toggleFilter() },
        targetSlot = targetSlot,
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        onAppClick = { slot, pkg, iconPath ->
            selectedSlot = slot
            selectedPackage = pkg
            if (isPickingIcon) {
                // In picking mode the click only hands back the saved icon path and the stored
                // pickTarget; it does not record a last-used package.
                navigateToGraph(SystemAppListRoute.Destination.IconSelected(iconPath, pickTarget))
            } else {
                // The package is recorded before navigation, so the pinned last-used row shows
                // this app the next time the list is built.
                AppInfo.saveLastPackage(pkg)
                // The path is looked up from selectedPackage, which was set on the lines above and
                // therefore equals pkg.
                pluginPath = PluginAppHelper.pathFor(selectedPackage)
                // The view model receives navigateToGraph and decides itself whether to navigate
                // at once or to raise one of the dialog flags handled below.
                viewModel.onAppSelected(selectedSlot, selectedPackage, pluginPath, navigateToGraph)
            }
        },
        onNavigationClick = { navigateToGraph(SystemAppListRoute.Destination.Back) },
        onRefresh = { viewModel.refresh() },
        modifier = modifier
    )

    // The first two dialogs only acknowledge a message and clear their flag; they do not navigate.
    if (showFirstDialog) {
        SimpleDialog(
            title = stringResource(R.string.dialog_title),
            message = stringResource(R.string.first_dialog_message),
            onConfirm = { viewModel.dismissFirstDialog() }
        )
    }

    if (showSecondDialog) {
        SimpleDialog(
            title = stringResource(R.string.dialog_title),
            message = stringResource(R.string.second_dialog_message),
            onConfirm = { viewModel.dismissSecondDialog() }
        )
    }

    // Only this dialog can cancel. Confirming navigates with the slot, package and plugin path
    // stored at click time, while dismissing only clears the flag.
    if (showThirdDialog) {
        SimpleDialog(
            title = stringResource(R.string.dialog_title),
            message = stringResource(R.string.third_dialog_message),
            showCancel = true,
            onConfirm = {
                viewModel.dismissThirdDialog()
                navigateToGraph(SystemAppListRoute.Destination.AppSelected(selectedSlot, selectedPackage, pluginPath))
            },
            onDismiss = { viewModel.dismissThirdDialog() }
        )
    }

    // With the Unit key this effect runs once, and onScreenDisposed is called only when the screen
    // leaves composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }
}

/**
 * Scaffold with top bar, filter bar, the last used app and the grouped list.
 */
@Composable
private fun SystemListScreen(
    groupedApps: SortedMap<Char, List<AppEntry>>,
    searchEnabled: Boolean,
    isPickingIcon: Boolean,
    filterValue: TextFieldValue,
    onFilterValueChange: (TextFieldValue) -> Unit,
    filterExpanded: Boolean,
    onFilterExpandedChange: (Boolean) -> Unit,
    onFilterClick: () -> Unit,
    targetSlot: Int,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onAppClick: (Int, String, String?) -> Unit,
    onNavigationClick: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is created here so that the list and the index bar, which are siblings, both
    // read and move the same scroll position.
    val listState = rememberLazyListState()
    val context = LocalContext.current

    // The content insets are set to zero, so system bars add no padding through the Scaffold. The
    // column then consumes the Scaffold padding and pads for the IME, which makes the list shrink
    // above the keyboard.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.ime)
        ) {
            val topBarColors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            // Colors with a transparent container let the Scaffold's transparent background show
            // through the top bar.
            TopAppBar(
                title = { Text(text = stringResource(R.string.system_apps)) },
                modifier = modifier.testTag("topBar:welcome"),
                navigationIcon = {
                    IconButton(onClick = onNavigationClick) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = topBarColors
            )
            // When searchEnabled is false the filter bar is shown but disabled.
            FilterSearchBar(
                value = filterValue,
                onValueChange = onFilterValueChange,
                expanded = filterExpanded,
                onExpandedChange = onFilterExpandedChange,
                onFilterClick = onFilterClick,
                enabled = searchEnabled
            )
            // The pinned row is hidden in picking mode, and also when no last package has been
            // stored.
            if (!isPickingIcon) {
                // The last used app is pinned above the list
                if (AppInfo.lastPackage.isNotEmpty()) {
                    // A new entry is built and loaded from the package manager each time this part
                    // of the screen composes, so its label and icon are read fresh from the
                    // system.
                    val lastApp = AppEntry(AppInfo.lastPackage)
                    val packageManager = context.packageManager
                    lastApp.load(packageManager)
                    Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                        SingleAppItem(targetSlot, lastApp.packageName, lastApp.label, lastApp.icon, onAppClick, true)
                    }
                }
            }
            // The list and the index bar overlap in one Box; the bar is aligned to the right edge
            // and drawn on top of the list.
            Box(modifier = Modifier.fillMaxSize()) {
                SystemListView(listState, targetSlot, isLoading, isRefreshing, onRefresh, groupedApps, onAppClick)
                LazyColumRightUI(groupedApps, Modifier.align(Alignment.CenterEnd), listState)
            }
        }
    }
}

/**
 * Alphabet index bar on the right; dragging or tapping a letter scrolls the list.
 */
@Composable
private fun LazyColumRightUI(
    groupedApps: SortedMap<Char, List<AppEntry>>,
    modifier: Modifier = Modifier,
    listState: LazyListState
) {
    // Scroll calls are launched in this scope because scrollToItem suspends, and drag and click
    // callbacks are not coroutines.
    val scope = rememberCoroutineScope()
    var showIndicator by remember { mutableStateOf(false) }
    // itemHeight is the height of one letter row in pixels: the measured column height divided by
    // the number of letters. For example, 250 px and 10 letters give 25 px.
    var itemHeight by remember { mutableFloatStateOf(0f) }
    var selectedIndex by remember { mutableIntStateOf(0) }
    // Recomputed only when a read value changes. The result is non-null only while the list is
    // scrolling; it maps the first visible flat index to a letter index, so the highlight follows
    // the list but stays where it is once scrolling stops.
    val visibleCategory by remember(groupedApps, listState) {
        derivedStateOf {
            if (listState.isScrollInProgress && listState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                categoryIndexOf(groupedApps, listState.layoutInfo.visibleItemsInfo[0].index)
            } else {
                null
            }
        }
    }

    // Follow the list while it scrolls
    LaunchedEffect(visibleCategory) {
        // A null value means scrolling has stopped, and the highlight then keeps whatever a drag,
        // a tap or the last scroll set.
        if (visibleCategory != null) {
            selectedIndex = visibleCategory!!
        }
    }

    Box(modifier = modifier) {
        Column(
            modifier = modifier
                .onGloballyPositioned { layoutCoordinates ->
                    itemHeight = layoutCoordinates.size.height.toFloat() / groupedApps.toList().size
                }
                .pointerInput(Unit) {
                    // The drag position is turned into a letter row by truncating y / itemHeight
                    // and clamping the result. With 25 px rows, y = 60 gives row 2. With no
                    // letters, lastIndex is -1 and the clamp ends at 0, so the isNotEmpty check
                    // below is what prevents a scroll.
                    detectVerticalDragGestures(
                        onDragStart = { showIndicator = true },
                        onDragEnd = { showIndicator = false },
                        onDragCancel = { showIndicator = false }
                    ) { change, _ ->
                        val index = (change.position.y / itemHeight).toInt()
                            .coerceAtMost(groupedApps.toList().lastIndex)
                            .coerceAtLeast(0)
                        // Scrolling only when the row changes avoids launching a scroll for every
                        // pointer move within the same letter.
                        if (index != selectedIndex && groupedApps.isNotEmpty()) {
                            selectedIndex = index
                            scope.launch {
                                listState.scrollToItem(headerPositionOf(groupedApps.toList(), index))
                            }
                        }
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            groupedApps.toList().forEachIndexed { index, (letter, _) ->
                val color = if (index == selectedIndex) {
                    AppTheme.colors.indexSelected
                } else {
                    AppTheme.colors.indexNormal
                }
                Text(
                    text = letter.toString(),
                    modifier = Modifier
                        .width(30.dp)
                        .height(25.dp)
                        .clickable {
                            scope.launch {
                                selectedIndex = index
                                // The number of apps before the letter plus the letter's key index
                                // is the flat position of its header. With A holding 3 apps and B
                                // holding 2, tapping C gives 5 + 2 = 7.
                                val (itemsBefore, headersBefore) = positionOf(groupedApps, letter)
                                listState.scrollToItem(itemsBefore + headersBefore)
                            }
                        }
                        .size(AppTheme.sizes.indexLetter),
                    color = color,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The bubble is drawn only for a non-negative index.
        if (showIndicator && groupedApps.isNotEmpty() && selectedIndex >= 0) {
            // The bubble is shown only during a drag, at the currently selected letter's row;
            // itemHeight is converted from pixels to Dp for the bubble's size and offset.
            CategoryIndicator(
                groupedApps.toList()[selectedIndex].first.toString(),
                selectedIndex,
                with(LocalDensity.current) { itemHeight.toDp() }
            )
        }
    }
}

/**
 * Flat list position of the header of the category at [index].
 */
private fun headerPositionOf(categories: List<Pair<Char, List<AppEntry>>>, index: Int): Int {
    // Sorted map keys are unique, so searching for this letter finds the entry at index itself,
    // unless index is out of bounds, in which case the line above throws.
    val letter = categories[index].first
    var position = 0
    for (entry in categories) {
        if (entry.first == letter) {
            return position
        }
        // Each earlier category takes one header slot plus one slot per app, matching the order in
        // which SystemListView emits items. With A holding 3 apps, B starts at 4.
        position += entry.second.size + 1
    }
    // This is reached only when the list has no entry with the letter.
    return 0
}

/**
 * Number of apps before [letter] and the index of [letter] among the keys.
 */
private fun positionOf(groupedApps: SortedMap<Char, List<AppEntry>>, letter: Char): Pair<Int, Int> {
    // The keys are sorted, so this collects every letter that comes before the given one. If the
    // letter is absent, it collects all keys, and indexOf below returns -1.
    val lettersBefore = groupedApps.keys.takeWhile { it != letter }
    val itemsBefore = lettersBefore.sumOf { groupedApps[it]?.size ?: 0 }
    // The second value is the key index, which equals the number of headers before the letter.
    return Pair(itemsBefore, groupedApps.keys.indexOf(letter))
}

/**
 * Index of the category that contains the flat list position [itemIndex].
 */
fun categoryIndexOf(grouped: SortedMap<Char, List<AppEntry>>, itemIndex: Int): Int {
    // Each category covers a half-open range made of its header and its apps. With A holding 3
    // apps and B holding 2, A covers 0 to 3 and B covers 4 to 6, so itemIndex 5 gives 1.
    var start = 0
    grouped.toList().forEachIndexed { index, (_, apps) ->
        val end = start + 1 + apps.size
        if (itemIndex in start until end) {
            return index
        }
        start = end
    }
    // A position past the last category falls back to the first category.
    return 0
}

/**
 * Bubble that shows the current letter next to the index bar.
 */
@Composable
private fun CategoryIndicator(letter: String, index: Int, itemHeight: Dp) {
    val bubbleColor = AppTheme.colors.indicatorBackground
    // The box is one letter row square, moved left by two rows and down by index rows, so it sits
    // level with the selected letter.
    Box(
        modifier = Modifier
            .size(itemHeight)
            .offset(x = -itemHeight * 2, y = index * itemHeight)
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The radius equals the full box width, so the circle is twice as wide as the box and
            // extends beyond it.
            val radius = size.width
            val center = Offset(size.width / 2, size.height / 2)
            drawCircle(color = bubbleColor, radius = radius, center = center)
            // Arrow pointing towards the index bar
            val arrow = Path()
            // With a 30 px box: center is (15, 15) and the radius is 30, so the tip is at x = 60
            // and the base runs along x = 30 from y = 7.5 to y = 22.5. The tip lies 15 px past the
            // circle's right edge at 45.
            arrow.moveTo(center.x + radius + size.width / 2, center.y)
            arrow.lineTo(center.x + radius - size.width / 2, center.y - size.width / 4)
            arrow.lineTo(center.x + radius - size.width / 2, center.y + size.width / 4)
            arrow.close()
            drawPath(path = arrow, color = bubbleColor)
        }
        Text(
            text = letter,
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.onIndicator,
            style = AppTheme.typography.indicatorLetter
        )
    }
}

/**
 * Pull-to-refresh list of apps grouped by their first letter.
 */
@Composable
private fun SystemListView(
    listState: LazyListState,
    targetSlot: Int,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    groupedApps: SortedMap<Char, List<AppEntry>>,
    onAppClick: (Int, String, String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list counts as busy during both the initial load and a pull refresh.
    val busy = isLoading || isRefreshing
    // BackGuard receives a lambda that returns false while the list is busy.
    BackGuard { !busy }
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            MyCustomIndicator(
                state,
                isRefreshing,
                Modifier
                    .align(Alignment.TopCenter)
                    .width(60.dp)
                    .height(60.dp)
            )
        }
    ) {
        // While refreshing, the LazyColumn emits no items, so the list is empty until the refresh
        // ends.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            if (!isRefreshing) {
                // Items are emitted in the map's sorted key order. Each letter emits one header
                // item followed by its apps; categoryIndexOf, headerPositionOf and positionOf all
                // assume this layout.
                for ((key, value) in groupedApps) {
                    item { Text(text = key.toString()) }
                    // App items are keyed by package name, and LazyColumn requires every key to be
                    // unique across the whole list. Header items have no key.
                    items(value, key = { it.packageName }) { app ->
                        SingleAppItem(targetSlot, app.packageName, app.label, app.icon, onAppClick)
                    }
                }
            }
        }
    }
}

/**
 * Pull-to-refresh indicator that cross-fades between idle and refreshing.
 */
@Composable
fun MyCustomIndicator(state: PullToRefreshState, isRefreshing: Boolean, modifier: Modifier = Modifier) {
    // The pullToRefreshIndicator modifier places and moves the box according to how far the user
    // has pulled and whether a refresh is running.
    Box(
        modifier = modifier.pullToRefreshIndicator(
            state = state,
            isRefreshing = isRefreshing,
            containerColor = PullToRefreshDefaults.containerColor,
            threshold = PullToRefreshDefaults.PositionalThreshold
        ),
        contentAlignment = Alignment.Center
    ) {
        // Switching between the refresh icon and the spinner fades over two seconds rather than
        // switching at once.
        Crossfade(
            targetState = isRefreshing,
            modifier = Modifier.align(Alignment.Center),
            animationSpec = tween(durationMillis = 2000)
        ) { refreshing ->
            if (refreshing) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * One app row; clicking saves the icon and reports the saved path.
 */
@Composable
private fun SingleAppItem(
    slot: Int,
    packageName: String,
    label: String,
    icon: Drawable?,
    onClick: (Int, String, String?) -> Unit,
    isLastUsed: Boolean = false
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(enabled = true) {
                // onClick runs only after the icon has been saved, so callers always receive a
                // path from a successful save. An IOException shows a toast and reports nothing.
                try {
                    val iconPath = IconSaver.saveDrawable(context, icon!!, fileName = packageName)
                    onClick(slot, packageName, iconPath)
                } catch (e: IOException) {
                    ToastUtils.show(R.string.save_icon_failed, 0)
                }
            }
    ) {
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(icon)
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                color = AppTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodyLarge
            )
            if (isLastUsed) {
                Text(
                    text = stringResource(R.string.last_used),
                    color = AppTheme.colors.textAccent
                )
            }
        }
    }
}

/**
 * App icon with a placeholder while loading.
 */
@Composable
private fun AppIcon(model: Any?, modifier: Modifier = Modifier) {
    // The placeholder painter is shown until AsyncAppImage has loaded the model, which in this
    // file is always the app's Drawable or null.
    val placeholder = painterResource(R.drawable.ic_app_placeholder)
    AsyncAppImage(
        model = model,
        contentDescription = null,
        size = 32.dp,
        modifier = modifier
            .padding(10.dp)
            .size(32.dp),
        placeholder = placeholder
    )
}
