/*
 * Builds the onboarding screen in three layers. The public GuidingScreen collects view-model
 * flows, holds the runtime permission state and re-checks that permission on every resume. It
 * passes plain values and callbacks to a private stateless overload. That overload lays out a
 * Scaffold with a top bar and the feed, overlays PermissionNotice while the permission is missing,
 * and shows an indefinite snackbar once a dialog result has arrived and the view model asks for
 * it. GuidingScreenInner draws the staggered feed with a draggable scrollbar and a loading
 * spinner, and feedItemsSize supplies the item count the scrollbar works from.
 */
package welcome

import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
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
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.jalbetro.droid.gp.core.ui.component.scrollbar.DraggableScrollbar
import app.ui.TrackScrollJank
import permission.PermissionCard as PermissionNotice
import permission.openAppSettings
import app.resources.StringIds
import app.ui.scrollbar.rememberDraggableScroller as rememberThumbScroller
import app.ui.scrollbar.scrollbarState
import theme.AppTheme

/**
 * Stateful entry point: every value the private overload needs is read or collected here, and
 * every view-model call is wired here, so the overload below touches no view model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GuidingScreen(
    navigateToGraph: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PluginListViewModel
) {
    // Read straight off the view model as a property, unlike the values below, which are collected
    // from flows with the lifecycle.
    val showPermissionSnackbar = viewModel.shouldShowPermissionSnackbar
    val permissionGranted by viewModel.permissionGranted.collectAsStateWithLifecycle()
    // Turns true only inside the permission result callback, after the system dialog has answered.
    // From then on the snackbar may appear, and the request handlers open settings instead of the
    // dialog.
    var permissionCheckDone by remember { mutableStateOf(false) }
    var snackbarShown by remember { mutableStateOf(false) }
    var snackbarHandled by remember { mutableStateOf(false) }

    var permission = "com.android.permission.GET_INSTALLED_APPS"
    val notes = stringResource(
        StringIds.permissionNotes
    )
    // The result Boolean is ignored: the view model re-derives the granted state itself, and only
    // after that is the flag set.
    val permissionState = rememberPermissionState(permission) {
        viewModel.setInstallPermission(permission)
        permissionCheckDone = true
    }
    // This snapshot is taken at composition, so the lambdas below branch on the status from the
    // latest recomposition.
    val permissionStatus = permissionState.status

    val context = LocalContext.current

    val hotAppsState by viewModel.hotAppsState.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    // The value is discarded; the call only keeps syncState collected while the lifecycle is at
    // least started.
    viewModel.syncState.collectAsStateWithLifecycle()

    // Re-check the permission whenever the screen resumes
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is keyed on the owner, so a new owner gets a fresh registration and onDispose
    // removes the old one. The resume check picks up a permission the user changed in app settings
    // before returning.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.setInstallPermission(permission)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The snackbar flags stay in this function; only their setters are passed down as callbacks.
    GuidingScreen(
        permissionCheckDone = permissionCheckDone,
        permissionGranted = permissionGranted,
        notesText = notes,
        searchQuery = searchQuery,
        isLoading = isLoading,
        hotAppsState = hotAppsState,
        onHotPkgSelectionChange = viewModel::updateHotPkgSelection,
        onReloadSuggestions = { viewModel.reloadSuggestions() },
        onDismissOnboarding = viewModel::dismissOnboarding,
        onSnackbarShown = { snackbarShown = true },
        onSnackbarResult = { result ->
            when (result) {
                // Dismissal by swipe or timeout-free close only marks the snackbar as handled; no
                // permission flow starts.
                SnackbarResult.Dismissed -> {
                    snackbarHandled = true
                }
                SnackbarResult.ActionPerformed -> {
                    snackbarHandled = true
                    // A Granted status does nothing here. When a rationale is due, or the dialog
                    // has already answered, the user is sent to app settings; otherwise the
                    // system dialog is launched.
                    if (permissionStatus is PermissionStatus.Denied) {
                        if (permissionStatus.shouldShowRationale || permissionCheckDone) {
                            openAppSettings(context)
                        } else {
                            permissionState.launchPermissionRequest()
                        }
                    }
                }
            }
        },
        onRequestPermission = {
            if (permissionStatus is PermissionStatus.Denied) {
                // Same branching as the snackbar action. On a first tap with no rationale due and
                // no dialog answer yet, the dialog launches. After the dialog has answered,
                // permissionCheckDone is true, so later taps go to app settings.
                if (permissionStatus.shouldShowRationale || permissionCheckDone) {
                    openAppSettings(context)
                } else {
                    permissionState.launchPermissionRequest()
                }
            }
        },
        showPermissionSnackbar = showPermissionSnackbar,
        modifier = modifier
    )

}


/**
 * Stateless layout layer: it reads only its parameters plus its own remembered snackbar host.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
private fun GuidingScreen(
    permissionCheckDone: Boolean,
    permissionGranted: Boolean,
    notesText: String,
    searchQuery: String,
    isLoading: Boolean,
    hotAppsState: HotAppsState,
    onHotPkgSelectionChange: (String, Boolean) -> Unit,
    onReloadSuggestions: () -> Unit,
    onDismissOnboarding: () -> Unit,
    onSnackbarShown: () -> Unit,
    onSnackbarResult: (SnackbarResult) -> Unit,
    onRequestPermission: () -> Unit,
    showPermissionSnackbar: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Zero content insets stop the Scaffold from adding system-bar padding itself. The inner Box
    // applies safeDrawing instead, and the transparent container lets whatever lies behind the
    // screen show through.
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = Color.Transparent,
        contentColor = AppTheme.colors.onBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { padding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(padding)
                    .consumeWindowInsets(padding)
                    .windowInsetsPadding(WindowInsets.safeDrawing),
                contentAlignment = Alignment.Center
            ) {
                Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                    TopAppBar(
                        title = {},
                        modifier = modifier.testTag("topBar:welcome"),
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                    )
                    GuidingScreenInner(
                        isLoading,
                        searchQuery,
                        hotAppsState,
                        onHotPkgSelectionChange,
                        onDismissOnboarding,
                        onReloadSuggestions,
                        modifier
                    )
                }
                // PermissionNotice is declared after the Column in the same Box, so it is drawn
                // over the feed, centred by the Box's alignment.
                if (!permissionGranted) {
                    PermissionNotice(notesText, { onRequestPermission() }, modifier.padding(32.dp))
                }
                // The strings are resolved here in composition because stringResource cannot be
                // called inside the effect's coroutine.
                if (permissionCheckDone) {
                    val message = stringResource(StringIds.permissionSnackbarMessage)
                    val actionLabel = stringResource(StringIds.permissionSnackbarAction)
                    // Each change of showPermissionSnackbar restarts the effect and cancels any
                    // showSnackbar still suspended. When the value is true, onSnackbarShown runs
                    // first, then the coroutine waits for the user, since the Indefinite duration
                    // never times out.
                    LaunchedEffect(showPermissionSnackbar) {
                        if (showPermissionSnackbar) {
                            onSnackbarShown()
                            onSnackbarResult(
                                snackbarHostState.showSnackbar(
                                    message = message,
                                    actionLabel = actionLabel,
                                    duration = SnackbarDuration.Indefinite
                                )
                            )
                        }
                    }
                }
            }
        }
    )

}

/**
 * Renders the feed. Loading is signalled by an overlaid spinner rather than by replacing the grid.
 */
@Composable
private fun GuidingScreenInner(
    isLoading: Boolean,
    searchQuery: String,
    hotAppsState: HotAppsState,
    onHotPkgSelectionChange: (String, Boolean) -> Unit,
    onDismissOnboarding: () -> Unit,
    onReloadSuggestions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Either source alone shows the spinner: isLoading false with a Loading state still counts as
    // loading.
    val showLoading = isLoading || hotAppsState is HotAppsState.Loading
    // Fully drawn is reported only once neither loading source is active.
    ReportDrawnWhen { !showLoading }

    // A Shown state counts as one item whatever it holds, so the scrollbar tracks a single
    // entry. Loading and NotShown give zero.
    val itemsSize = feedItemsSize(hotAppsState)
    val gridState = rememberLazyStaggeredGridState()
    // The scrollbar's thumb size and position come from the grid state measured against itemsSize.
    val scrollbarState = gridState.scrollbarState(itemsSize)
    TrackScrollJank(gridState, "guide")

    Box(modifier = modifier.fillMaxSize()) {
        // Adaptive fits as many columns of at least 300dp as the width allows. A 700dp screen
        // leaves 668dp after the 16dp padding on each side, which holds two columns with the 16dp
        // gap.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(300.dp),
            modifier = Modifier.testTag("guideFeed"),
            state = gridState,
            contentPadding = PaddingValues(16.dp),
            verticalItemSpacing = 24.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The layout modifier below is passed to guiding as an argument; how guiding applies
            // it is decided there.
            guiding(
                hotAppsState,
                searchQuery,
                onHotPkgSelectionChange,
                onDismissOnboarding,
                // Measure items 32dp wider than the lane allows
                Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + 32.dp.roundToPx())
                    )
                    // The reported size is the measured one, which can be up to 32dp wider than
                    // the incoming maxWidth. A 300dp lane therefore allows content up to 332dp,
                    // placed from the start edge.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                },
                onReloadSuggestions
            )
        }
        // The same itemsSize feeds both the scrollbar state and the drag scroller, so thumb
        // position and drag mapping agree. System-bar padding keeps the thumb clear of the status
        // and navigation bars.
        gridState.DraggableScrollbar(
            scrollbarState,
            Orientation.Vertical,
            gridState.rememberThumbScroller(itemsSize),
            Modifier
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 2.dp)
                .align(Alignment.CenterEnd)
        )
        // The spinner slides down from one full height above and fades in. With no exit transition
        // it disappears at once when loading ends.
        AnimatedVisibility(
            visible = showLoading,
            enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }) + fadeIn(),
            exit = ExitTransition.None
        ) {
            CircularProgressIndicator()
        }
    }
}

// Item count handed to the scrollbar for each feed state
private fun feedItemsSize(hotAppsState: HotAppsState): Int = when (hotAppsState) {
    // The when has no else branch, so adding a HotAppsState subtype fails to compile until it is
    // given a count here.
    HotAppsState.Loading -> 0
    HotAppsState.NotShown -> 0
    is HotAppsState.Shown -> 1
}
