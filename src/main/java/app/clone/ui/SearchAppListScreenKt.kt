/*
 * Shows a search screen that lists apps from every user profile in a grid and turns taps into app
 * launches or navigation. SearchAppListScreen collects the view model's flows and keeps the
 * filter-menu and limit-dialog flags locally. It passes plain values and callbacks down to
 * SearchListScreen, which draws the top bar and search field, and draws SystemListView's grid only
 * when the state is Success. Launching an app from a non-zero user while space is limited opens a
 * dialog that routes to upgrade or sign-in. When the screen leaves composition, the view model's
 * search is stopped.
 */
package app.clone.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import appinfo.displayName
import appinfo.iconUri
import appitem.AppItem
import com.jalbetro.droid.gp.core.ui.component.scrollbar.DraggableScrollbar
import dialog.ConfirmDialog
import model.AppGroup
import resources.R
import scrollbar.rememberDraggableScroller
import scrollbar.scrollbarState
import searchbar.SearchAppBar
import theme.AppTheme

/**
 * Stateful entry point: it reads the view model and owns the dialog and filter-menu flags, so
 * SearchListScreen below stays driven only by its parameters and callbacks.
 */
@Composable
fun SearchAppListScreen(
    navigateToGraph: (SearchAppGraph.Destination) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchAppViewModel,
) {
    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // these values stop updating when the screen is in the background.
    val isSearching by viewModel.isSearching.collectAsStateWithLifecycle()
    val searchText by viewModel.searchText.collectAsStateWithLifecycle()
    // The filter menu's open state is local UI state held with remember, not in the view model, so
    // it resets when this composable leaves composition.
    var showFilterMenu by remember { mutableStateOf(false) }
    viewModel.launchState.collectAsStateWithLifecycle()
    var showLimitDialog by remember { mutableStateOf(false) }
    val isSpaceLimited by viewModel.isSpaceLimited.collectAsStateWithLifecycle()
    val isSignedIn by viewModel.isSignedIn.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The context is captured here because launchApp needs a Context and the launch callback runs
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    SearchListScreen(
        isSearching = isSearching,
        searchText = searchText,
        onSearchTextChange = viewModel::syncWithFilter,
        showFilterMenu = showFilterMenu,
        onShowFilterMenuChange = { showFilterMenu = it },
        onClearSearch = { viewModel.clearSearch() },
        onLaunchApp = { userId, pkg ->
            // Apps of other users can't be launched while the space is limited
            if (userId > 0 && isSpaceLimited) {
                // For example, a tap on an app of userId 1 while isSpaceLimited is true only
                // raises this flag; the dialog below then composes on the next recomposition.
                showLimitDialog = true
            } else {
                // This branch covers userId 0 whatever the space state, and any userId while space
                // is not limited.
                viewModel.launchApp(context, userId, pkg)
            }
        },
        onOpenAppDetail = { userId, pkg ->
            navigateToGraph(SearchAppGraph.Destination.AppDetail(userId, pkg))
        },
        onBack = { navigateToGraph(SearchAppGraph.Destination.Back) },
        modifier = modifier,
        uiState = uiState,
    )

    // The dialog exists only while the flag is true, so both confirm and dismiss clear the flag to
    // remove it.
    if (showLimitDialog) {
        val title = stringResource(R.string.space_limit_title)
        // The message and the confirm target follow the same isSignedIn value: signed-in users get
        // the upgrade text and go to Upgrade, others get the sign-in text and go to SignIn.
        val message = stringResource(
            if (isSignedIn) R.string.space_limit_upgrade_message else R.string.space_limit_sign_in_message
        )
        ConfirmDialog(
            title = title,
            message = message,
            showCancelButton = true,
            onConfirm = {
                showLimitDialog = false
                if (isSignedIn) {
                    navigateToGraph(SearchAppGraph.Destination.Upgrade)
                } else {
                    navigateToGraph(SearchAppGraph.Destination.SignIn)
                }
            },
            onDismiss = { showLimitDialog = false },
        )
    }

    // The Unit key means the effect starts once and its onDispose runs only when this screen
    // leaves composition, such as after navigating back, not on each recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopSearch() }
    }
}

/**
 * Stateless layout: every value it shows and every action it takes comes from its parameters.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun SearchListScreen(
    isSearching: Boolean,
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    showFilterMenu: Boolean,
    onShowFilterMenuChange: (Boolean) -> Unit,
    onClearSearch: () -> Unit,
    onLaunchApp: (Int, String) -> Unit,
    onOpenAppDetail: (Int, String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    uiState: SearchAppUiState,
) {
    // The Scaffold reports zero content insets, and the Column below applies the safe-drawing
    // insets itself. Consuming the Scaffold padding first keeps those insets from being counted
    // twice.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            // A transparent container lets whatever is drawn behind the screen show through the
            // app bar, matching the transparent Scaffold.
            val topAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            TopAppBar(
                title = { Text(text = stringResource(R.string.search_app_title)) },
                modifier = modifier.testTag("topBar:welcome"),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = topAppBarColors,
            )
            // Text edits go straight to onSearchTextChange, which is the view model's
            // syncWithFilter, so filtering is driven by each new TextFieldValue.
            SearchAppBar(
                value = searchText,
                onValueChange = onSearchTextChange,
                showFilterMenu = showFilterMenu,
                onShowFilterMenuChange = onShowFilterMenuChange,
                onClear = onClearSearch,
                isSearching = isSearching,
            )
            // Empty and Loading draw nothing under the search bar; only Success builds the grid.
            when (uiState) {
                SearchAppUiState.Empty, SearchAppUiState.Loading -> Unit
                is SearchAppUiState.Success -> SystemListView(
                    onLaunchApp = onLaunchApp,
                    onOpenAppDetail = onOpenAppDetail,
                    uiState = uiState,
                )
            }
        }
    }
}

/**
 * Flattens the grouped results into a single grid of app tiles, with a user badge on each tile and
 * a draggable scrollbar.
 */
@Composable
private fun SystemListView(
    onLaunchApp: (Int, String) -> Unit,
    onOpenAppDetail: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    uiState: SearchAppUiState.Success,
) {
    // Disabled apps are left out of groups that hide them
    val apps = uiState.groups.flatMap { group ->
        group.apps.filterNot { app -> group.settings.hideDisabled && app.isDisabled }
    }
    // The scrollbar state is derived from the grid state and the filtered count, so it must be
    // rebuilt from apps.size after filtering, not from the raw group sizes.
    val gridState = rememberLazyGridState()
    val scrollbarState = gridState.scrollbarState(itemsAvailable = apps.size)
    Box(modifier = Modifier.fillMaxSize()) {
        // Adaptive columns fit as many 72dp-minimum cells as the width allows. For a 360dp screen,
        // removing 32dp of side padding leaves 328dp, and (328 + 8) / (72 + 8) = 4.2 gives 4
        // columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(72.dp),
            state = gridState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys join the package name, the user id and a suffix. For example, package "a.b" for
            // user 1 gives "a.b1-installed", so the same package installed for two users gets
            // separate items.
            items(apps, key = { app -> app.packageName + app.userId + "-installed" }) { app ->
                Box {
                    // Locked apps are shown but not clickable, and disabled apps are drawn at half
                    // opacity. Long press always opens the detail destination for the same user
                    // and package.
                    AppItem(
                        userId = app.userId,
                        packageName = app.packageName,
                        label = app.displayName(),
                        iconSize = 48.dp,
                        iconUri = app.iconUri(),
                        shape = MaterialTheme.shapes.medium,
                        enabled = !app.isLocked,
                        onClick = onLaunchApp,
                        onLongClick = { userId, pkg -> onOpenAppDetail(userId, pkg) },
                        selected = false,
                        modifier = Modifier.alpha(if (app.isDisabled) 0.5f else 1.0f),
                    )
                    // Badge with the one-based user number
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 10.dp)
                            .size(20.dp)
                            .background(AppTheme.colors.primary, CircleShape)
                            .border(2.dp, Color.White, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // User ids start at 0, so user 0 shows "1" and user 1 shows "2".
                        Text(
                            text = (app.userId + 1).toString(),
                            color = Color.White,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
        // The 36dp bottom padding matches the grid's bottom content padding, so the thumb's track
        // ends where the list content ends. The scrollbar is pinned to the right edge inside the
        // system-bar insets.
        gridState.DraggableScrollbar(
            state = scrollbarState,
            orientation = Orientation.Vertical,
            onThumbMoved = gridState.rememberDraggableScroller(itemsAvailable = itemsAvailable),
            modifier = Modifier
                .padding(bottom = 36.dp)
                .fillMaxHeight()
                .width(6.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd),
        )
    }
}
