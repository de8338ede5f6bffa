package app.install

import android.graphics.drawable.Drawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.install.SystemAppListRoute.SystemAppListAction
import app.plugin.PluginAppHelper
import app.resources.StringIds
import app.ui.search.AppSearchBar
import app.util.BitmapStore
import coil.compose.AsyncImage
import com.jalbetro.apptool.gp.R
import i1.l_2

/** The composer-passing form in which SystemAppListRoute calls the page. */
fun systemAppListScreen(
    navigateToGraph: am.l_2, modifier: Modifier?, viewModel: InstallViewModel, composer: l_2, changed: Int, defaults: Int,
) = SystemAppListCalls.page({ navigateToGraph.t(it) }, modifier, viewModel, composer.c, changed, defaults)

/**
 * The launcher apps of the phone by first letter, with a search field. A tap queues the app for
 * installing in the route's space, or hands its icon back when the route asks for one; an app
 * that needs its own plugin offers to build it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun SystemAppListPage(
    navigateToGraph: (SystemAppListAction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InstallViewModel,
) {
    // The view model keeps the route's space, icon request and name under these flows.
    val space by viewModel.nameFlow.collectAsStateWithLifecycle()
    val getIcon by viewModel.selectedSpaceFlow.collectAsStateWithLifecycle()
    val setName by viewModel.iconFlow.collectAsStateWithLifecycle()
    val loading by viewModel.spaceSelectorVisibleFlow.collectAsStateWithLifecycle()
    val query by viewModel.textFieldFlow.collectAsStateWithLifecycle()
    val groups by viewModel.pendingPluginsFlowGetter.collectAsStateWithLifecycle()
    val confirmVisible by viewModel.confirmDialogVisibleFlow.collectAsStateWithLifecycle()
    val nameVisible by viewModel.nameDialogVisibleFlow.collectAsStateWithLifecycle()
    var expanded by remember { mutableStateOf(false) }
    var chosen by remember { mutableStateOf("") }
    val context = LocalContext.current

    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.system_app_list_title)) },
            navigationIcon = {
                IconButton(onClick = { navigateToGraph(SystemAppListAction.Back) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            },
        )
        AppSearchBar(
            query = query,
            onQueryChange = viewModel::updateTextField,
            expanded = expanded,
            onExpandedChange = { expanded = it },
            onClear = viewModel::clearSearch,
            readOnly = loading,
        )
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        LazyColumn(Modifier.fillMaxSize()) {
            groups.forEach { (letter, apps) ->
                stickyHeader {
                    Text(
                        letter.toString(),
                        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp, 4.dp),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                items(apps) { app ->
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            chosen = app.pkgName
                            // The icon goes back as the path of its saved copy: a saved state holds no Drawable.
                            if (getIcon) navigateToGraph(SystemAppListAction.IconBack(app.icon?.let { BitmapStore.saveDrawable(context, it, fileName = app.pkgName) }, setName))
                            else viewModel.launchPlugin(space, app.pkgName, "", navigateToGraph)
                        }.padding(16.dp, 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(Modifier.size(40.dp)) { AsyncImage(model = app.icon as Drawable?, contentDescription = null) }
                        Text(app.label)
                    }
                }
            }
        }
    }

    if (confirmVisible) {
        AlertDialog(
            onDismissRequest = viewModel::dismissConfirmDialog,
            text = { Text(stringResource(R.string.system_app_secure_env)) },
            confirmButton = { TextButton(onClick = viewModel::dismissConfirmDialog) { Text(stringResource(android.R.string.ok)) } },
        )
    }
    if (nameVisible) {
        AlertDialog(
            onDismissRequest = viewModel::dismissNameDialog,
            text = { Text(stringResource(R.string.system_app_needs_plugin)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.dismissNameDialog()
                    navigateToGraph(SystemAppListAction.ApkBuild(space, chosen, PluginAppHelper.buildPluginPackageName(chosen)))
                }) { Text(stringResource(R.string.system_app_build_plugin)) }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissNameDialog) { Text(stringResource(StringIds.textButtonText)) } },
        )
    }
}
