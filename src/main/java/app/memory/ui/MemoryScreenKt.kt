/*
 * Shows a memory screen that lists spaces and their packages with per-package PSS sizes, and lets
 * the user select packages and kill them. MemoryScreen collects the view model's UiState and asks
 * it to load memory info, then hands the state and view model callbacks down to stateless
 * composables. MemoryView picks a loading, empty or content view from that state. MemoryFeed lays
 * out one collapsible SpacePssView per space and a kill button; each expanded space lists
 * SinglePkgPssView rows. Every toggle and expand action goes back to the view model through
 * callbacks, and the next UiState drives the redraw.
 */
package app.memory.ui

import app.resources.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tools.component.AppIcon
import tools.component.SelectToggle
import g0.d
import app.deviceinfo.formatFileSize
import app.ui.icons.AppIcons
import kotlinx.coroutines.launch
import ui.theme.AppTheme
import app.info.appIconPath
import app.info.appLabel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoryScreen(
    navigateToGraph: (AppGraph) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: VirtualAppViewModel,
) {
    // Collection follows the lifecycle from the androidx library, so state updates are only
    // gathered while the screen's lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so loadMemoryInfo runs once when MemoryScreen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMemoryInfo()
    }
    Scaffold(
        modifier = modifier.semantics { testTagsAsResourceId = true },
        containerColor = Color.g,
        contentColor = AppTheme.colors.content,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .consumeWindowInsets(padding)
                .windowInsetsPadding(WindowInsets.d),
        ) {
            CenterAlignedTopAppBar(
                title = { Text(text = "Memory") },
                modifier = modifier.testTag("topBar:memory"),
                navigationIcon = {
                    IconButton(onClick = { navigateToGraph(AppGraph.Main.Home) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = viewModel::killAll) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.g),
            )
            // MemoryView gets only state and method references, so all selection and expansion
            // state lives in the view model and flows back in through uiState.
            MemoryView(
                state = uiState,
                onSinglePkgToggle = viewModel::updateSpacePkgSelection,
                onSpaceToggle = viewModel::updateAllSpaceSelection,
                onKillSelected = viewModel::killSelectedOnly,
                onExpand = viewModel::updateSpaceItemExpand,
            )
        }
    }
}

@Composable
private fun MemoryView(
    modifier: Modifier = Modifier,
    state: UiState,
    onSinglePkgToggle: (Int, String, Boolean) -> Unit,
    onSpaceToggle: (Int, List<String>, Boolean) -> Unit,
    onKillSelected: () -> Unit,
    onExpand: (Int, Boolean) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // The when covers all three UiState cases, and only Content carries the data needed to
        // build the feed.
        when (state) {
            UiState.Loading -> LoadingView()

            UiState.Empty -> EmptyView()

            is UiState.Content -> MemoryFeed(
                state = state,
                onSinglePkgToggle = onSinglePkgToggle,
                onSpaceToggle = onSpaceToggle,
                onKillSelected = onKillSelected,
                onExpand = onExpand,
            )
        }
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
}

@Composable
private fun EmptyView(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = stringResource(R.string.memory_empty))
    }
}

@Composable
private fun LoadingView(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = AppTheme.colors.progress,
        )
    }
}

@Composable
private fun MemoryFeed(
    state: UiState.Content,
    onSinglePkgToggle: (Int, String, Boolean) -> Unit,
    onSpaceToggle: (Int, List<String>, Boolean) -> Unit,
    onKillSelected: () -> Unit,
    onExpand: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This scope is remembered across recompositions, and the expansion work below is launched in
    // it.
    val scope = rememberCoroutineScope()
    if (state.spaces.isNotEmpty()) {
        // The effect is keyed on Unit and only enters composition when spaces is non-empty, so the
        // initial expansion uses the spaces present at that moment and does not run again while
        // MemoryFeed stays composed.
        LaunchedEffect(Unit) {
            scope.launch {
                // Initially expand the first space and every space with at most three packages
                state.spaces.withIndex().forEach { (index, space) ->
                    if (index != 0 && space.pkgList.size > 3) {
                        // Example: packages per space of 5, 2 and 4 expand index 0 because it is
                        // the first and index 1 because 2 is at most 3, while index 2 is skipped
                        // here.
                        return@forEach
                    }

                    onExpand(space.spaceInfo.id, true)
                }
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // weight(1f) gives the list all height left over after the button row, which keeps the
        // kill button pinned below the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Items are keyed by space id, so ids must be unique within spaces, and an item keeps
            // its identity when the list changes.
            itemsIndexed(state.spaces, key = { _, item -> item.spaceInfo.id }) { index, item ->
                SpacePssView(
                    space = item,
                    onSinglePkgToggle = onSinglePkgToggle,
                    onSpaceToggle = onSpaceToggle,
                    onExpand = onExpand,
                )
                // A divider goes only between spaces. With three spaces, dividers follow index 0
                // and index 1 but not the last.
                if (index < state.spaces.size - 1) {
                    HorizontalDivider()
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.b,
        ) {
            // fillMaxWidth after widthIn lets the button span the row but caps it at 364dp. The
            // button is enabled only when hasSelectedPkg returns true for the current spaces.
            FilledIconButton(
                onClick = onKillSelected,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .widthIn(max = 364.dp)
                    .fillMaxWidth(),
                enabled = hasSelectedPkg(state.spaces),
            ) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
            }
        }
    }
}

@Composable
private fun SpacePssView(
    space: SpacePss,
    onSinglePkgToggle: (Int, String, Boolean) -> Unit,
    onSpaceToggle: (Int, List<String>, Boolean) -> Unit,
    onExpand: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A space counts as fully selected when no package is unselected. An empty pkgList therefore
    // reads as all selected.
    val allSelected = !space.pkgList.any { !it.selected }
    val expand = space.expanded
    // With an empty name, the title falls back to a one-based index built from the id. For
    // example, id 0 is shown as 1.
    val title = if (space.spaceInfo.name.isEmpty()) {
        stringResource(
            R.string.memory_space_title,
            stringResource(R.string.memory_space_index, space.spaceInfo.id + 1)
        )
    } else {
        stringResource(R.string.memory_space_title, space.spaceInfo.name)
    }

    // This flips the current expanded flag for this space id and reports it back, so the view
    // model decides the new value.
    fun toggleSpaceItemExpand() = onExpand(space.spaceInfo.id, !expand)

    // Sends every package name in the space together with the space id, so one tap selects or
    // clears the whole group.
    fun selectSpacePkgs(targetSelected: Boolean) = onSpaceToggle(
        space.spaceInfo.id,
        space.pkgList.map { it.appInfo.packageName },
        targetSelected
    )

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = null, indication = null) { toggleSpaceItemExpand() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.widthIn(max = 250.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Icon(
                imageVector = if (expand) AppIcons.Expanded else AppIcons.Collapsed,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The toggle reflects allSelected and applies the value it reports to every package in
            // the space.
            SelectToggle(
                allSelected,
                { selectSpacePkgs(it) },
                Modifier
                    .padding(end = 4.dp)
                    .size(20.dp),
                checkedContent = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) },
                uncheckedContent = { Icon(imageVector = Icons.Outlined.CheckCircle, contentDescription = null) },
            )
        }

        // Package rows are built only while the space is expanded and are emitted eagerly inside
        // the lazy item, not as separate lazy items.
        if (expand) {
            space.pkgList.forEach { item ->
                SinglePkgPssView(
                    pss = item,
                    onToggle = onSinglePkgToggle,
                )
            }
        }
    }
}

@Composable
private fun SinglePkgPssView(
    pss: SinglePkgPss,
    onToggle: (Int, String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the space toggle, which passes spaceInfo.id, package callbacks identify the row by
    // appInfo.userId plus packageName.
    fun toggleSinglePkg() = onToggle(
        pss.appInfo.userId,
        pss.appInfo.packageName,
        !pss.selected
    )

    // The toggle control uses this to set an explicit value, while a row tap goes through
    // toggleSinglePkg and inverts the current selection.
    fun setSinglePkgSelected(selected: Boolean) = onToggle(
        pss.appInfo.userId,
        pss.appInfo.packageName,
        selected
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = null, indication = null) { toggleSinglePkg() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(
            appIconPath(pss.appInfo),
            null,
            ContentScale.Crop,
            32.dp,
            Modifier.size(36.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.widthIn(max = 200.dp),
        ) {
            Text(
                text = appLabel(pss.appInfo),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // pssKb is multiplied by 1024 to give bytes for formatFileSize. For example, 2048 KB
            // becomes 2,097,152 bytes.
            Text(
                text = stringResource(R.string.memory_pss_size, formatFileSize(pss.pssKb * 1024)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The weighted spacer takes the leftover width, which pushes the selection toggle to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        SelectToggle(
            pss.selected,
            { setSinglePkgSelected(it) },
            Modifier
                .padding(end = 4.dp)
                .size(20.dp),
            checkedContent = { Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null) },
            uncheckedContent = { Icon(imageVector = Icons.Outlined.CheckCircle, contentDescription = null) },
        )
    }
}
