package app.storage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import com.jalbetro.apptool.gp.R

/** The storage page: each space's apps with their sizes, clearing an app's cache or data, removing it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StorageScreen(
    navigateToGraph: (StorageScreenRoute.Action) -> Unit,
    onLaunchLockSpaceStorage: (Any?) -> Unit,
    viewModel: VirtualAppViewModel,
) {
    LaunchedEffect(Unit) { viewModel.reload() }
    val state by viewModel.resultFlow.collectAsStateWithLifecycle()
    val search by viewModel.searchTextFlow.collectAsStateWithLifecycle()
    val scrollToTop by viewModel.selectAllFlow.collectAsStateWithLifecycle()
    val showNavigation = viewModel.hasSpaceFlow.collectAsStateWithLifecycle()
    val sort = viewModel.sortFlow.collectAsStateWithLifecycle()
    val fromRouteId = viewModel.fromRouteIdFlow.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    LaunchedEffect(scrollToTop) {
        if (scrollToTop) {
            listState.scrollToItem(0)
            ScrollToTopStateReference(viewModel)(false)
        }
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(StringIds.storageTitle)) },
            navigationIcon = {
                TextButton({ navigateToGraph(StorageScreenRoute.Action.Back(fromRouteId.value)) }) { Text(stringResource(R.string.storage_back)) }
            },
            actions = {
                if (showNavigation.value) StorageFilter.entries.forEach {
                    TextButton({ viewModel.setSortType(it) }, enabled = it != sort.value) { Text(stringResource(it.labelRes)) }
                }
            },
        )
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(search, { SyncWithFilterReference(viewModel)(it) }, Modifier.fillMaxWidth().padding(8.dp))
            when (val result = state) {
                StorageUiState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
                StorageUiState.Empty -> Text(stringResource(R.string.storage_empty), Modifier.padding(16.dp))
                is StorageUiState.Success -> LazyColumn(state = listState) {
                    result.spaces.forEach { space -> spaceItems(space, viewModel) }
                }
            }
        }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.spaceItems(space: ExpandableSpacePkgStorage, viewModel: VirtualAppViewModel) {
    val index = space.spaceInfo.space
    item(key = "space$index") {
        Text(
            stringResource(R.string.storage_space_size, space.spaceInfo.aliasTitle.ifEmpty { "${index + 1}" }, space.totalSize),
            Modifier.fillMaxWidth().clickable { SpaceItemExpandReference(viewModel)(index, !space.expand) }.padding(12.dp),
        )
    }
    if (space.expand) items(space.expandableAppStorageList, key = { "$index/${it.virtualAppInfo.packageName}" }) { app ->
        val pkg = app.virtualAppInfo.packageName
        Column(Modifier.fillMaxWidth().clickable { SpacePkgExpandReference(viewModel)(index, pkg, !app.expand) }.padding(start = 24.dp, end = 12.dp)) {
            Text(stringResource(R.string.storage_app_size, app.virtualAppInfo.label.ifEmpty { pkg }, app.getTotalSize()))
            if (app.cleaning) CircularProgressIndicator()
            else if (app.expand) Row {
                TextButton({ viewModel.activatePkg(index, pkg) }) { Text(stringResource(R.string.detail_clear_cache)) }
                TextButton({ viewModel.deactivatePkg(index, pkg) }) { Text(stringResource(R.string.detail_clear_data)) }
                TextButton({ viewModel.updatePkgState(index, pkg) }) { Text(stringResource(R.string.detail_uninstall)) }
            }
        }
    }
}
