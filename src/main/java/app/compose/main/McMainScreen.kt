package app.compose.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.main.McMainScreenRoute.Destination
import app.config.AppUpdateState
import app.config.VirtualAppListViewModel
import app.page.install.Installed
import app.page.install.Installing
import app.profile.ui.ModuleScreen
import com.jalbetro.apptool.gp.R

/**
 * The main screen: the "Main" tab lists the spaces with their apps under the pending installs, the
 * "Tools" tab holds the function grid. Every page it opens goes out as a [Destination] through
 * [SpaceListViewModel.handleAction], which hands it on to [navigateToGraph].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun McMainScreen(
    viewModel: SpaceListViewModel,
    navigateToGraph: (Destination) -> Unit,
    appListViewModel: VirtualAppListViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val isEditing by viewModel.uiState.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val installedUiState by appListViewModel.installedAppsFlow.collectAsStateWithLifecycle()
    val newInstalledState by appListViewModel.virtualAppFlow.collectAsStateWithLifecycle()
    val requestInstallUiState by appListViewModel.installTasksFlow.collectAsStateWithLifecycle()
    val updateState by appListViewModel.installResultFlow.collectAsStateWithLifecycle()
    val clearing by appListViewModel.isClearing.collectAsStateWithLifecycle()
    val vipInactive by appListViewModel.userSettingsFlow.collectAsStateWithLifecycle()
    var tab by rememberSaveable { mutableIntStateOf(0) }
    var menuExpanded by remember { mutableStateOf(false) }

    LaunchedEffect(viewModel) {
        viewModel.actions.collect { navigateToGraph(it) }
    }
    // Apps in the spaces above 0 need VIP: without it they are stopped.
    LaunchedEffect(vipInactive) {
        if (vipInactive) viewModel.syncSpaces()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(onClick = { viewModel.handleAction(Destination.Search) }) {
                        composable(MainScreenComposables.INSTANCE.searchMenuIconLambda)()
                    }
                    IconButton(onClick = { menuExpanded = true }) {
                        if (menuExpanded) {
                            composable(MainScreenComposables.INSTANCE.expandMenuAltIconLambda)()
                        } else {
                            composable(MainScreenComposables.INSTANCE.expandMenuIconLambda)()
                        }
                    }
                    DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        val open = { destination: Destination ->
                            menuExpanded = false
                            viewModel.handleAction(destination)
                        }
                        MenuItem(R.string.main_menu_add_app) { open(Destination.AddSysApp(0)) }
                        if (isEditing) {
                            MenuItem(R.string.buttonDone) { open(Destination.Edited) }
                        } else {
                            MenuItem(R.string.main_menu_arrange) { open(Destination.ToEdited) }
                        }
                        MenuItem(R.string.main_menu_fold) { open(Destination.InverseFold) }
                        MenuItem(R.string.installTaskTitle) { open(Destination.InstallPksList) }
                        MenuItem(R.string.main_menu_plugin_tasks) { open(Destination.PluginPksList) }
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                NavigationBarItem(
                    selected = tab == 0,
                    onClick = { tab = 0 },
                    icon = composable(MainScreenComposables.INSTANCE.navIconLambda),
                    label = composable(MainScreenComposables.INSTANCE.mainIconLambda),
                )
                NavigationBarItem(
                    selected = tab == 1,
                    onClick = { tab = 1 },
                    icon = composable(MainScreenComposables.INSTANCE.iconLambda),
                    label = composable(MainScreenComposables.INSTANCE.secondaryIconLambda),
                )
            }
        },
    ) { padding ->
        if (tab == 0) {
            Column(Modifier.padding(padding)) {
                if (loading || clearing) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                Installing(
                    requestInstallUiState = requestInstallUiState,
                    beginInstall = appListViewModel::installApp,
                    onClickViewIssue = { viewModel.handleAction(Destination.InstallPksList) },
                )
                Installed(
                    navigateToGraph = viewModel::handleAction,
                    expandSpace = isEditing,
                    newInstalledState = newInstalledState,
                    installedUiState = installedUiState,
                    onLaunchVirtualApp = { space, pkg -> appListViewModel.startApp(context, space, pkg) },
                    onItemLongClick = { space, pkg -> viewModel.handleAction(Destination.LaunchDetail(space, pkg)) },
                    showExpandSpace = { viewModel.handleAction(Destination.Expand(it.spaceInfo)) },
                    onDeleteSpace = { appListViewModel.clearSpace(it.spaceInfo.space) },
                )
            }
        } else {
            ModuleScreen(onAction = viewModel::handleAction, modifier = Modifier.padding(padding))
        }
    }

    (updateState as? AppUpdateState.Show)?.let { update ->
        val uriHandler = LocalUriHandler.current
        AlertDialog(
            onDismissRequest = appListViewModel::dismissUpdateDialog,
            title = { Text(stringResource(R.string.main_update_title, update.versionCode)) },
            text = { Text(update.content) },
            confirmButton = {
                TextButton(onClick = {
                    appListViewModel.dismissUpdateDialog()
                    uriHandler.openUri(update.downloadUrl)
                }) { Text(stringResource(R.string.main_update_download)) }
            },
            dismissButton = {
                TextButton(onClick = appListViewModel::dismissUpdateDialog) { Text(stringResource(R.string.storageTextButton)) }
            },
        )
    }
}

@Composable
private fun MenuItem(label: Int, onClick: () -> Unit) =
    DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = onClick)

/** The compiled icon and label pieces of this screen are ComposableLambdas of no arguments. */
@Suppress("UNCHECKED_CAST")
private fun composable(piece: am.p_2) = piece as @Composable () -> Unit
