package installtask

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import account.InstallStatus
import app.deviceinfo.InstallingAppInfo
import app.deviceinfo.getStatusText
import state.UiState

/**
 * The pending installs: a failed one is tapped to retry it, one that failed on the ABI opens the
 * build of its helper plugin.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallTaskScreen(
    navigateToGraph: (InstallTaskScreenRoute.InstallArgs) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InstallTaskViewModel,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = ComposableSingletons.title,
            navigationIcon = {
                IconButton(onClick = { navigateToGraph(InstallTaskScreenRoute.InstallArgs.Back) }, content = ComposableSingletons.navigationIcon)
            },
        )
        when (val state = uiState) {
            UiState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
            UiState.Empty -> Box(Modifier.fillMaxSize(), Alignment.Center) { ComposableSingletons.taskIcon() }
            is UiState.Success -> LazyColumn(Modifier.testTag("installTasks")) {
                items(state.data, key = { "${it.requestInstall.space}/${it.requestInstall.pkg}" }) { item ->
                    Box(Modifier.fillMaxWidth().clickable {
                        val request = item.requestInstall
                        if (request.status == InstallStatus.FAIL_ABI_NOT_MATCH.value) {
                            // the request's slave is the helper plugin it installs through
                            navigateToGraph(InstallTaskScreenRoute.InstallArgs.ApkBuild(request.space, request.pkg, request.slave))
                        } else if (request.status == InstallStatus.FAIL.value) {
                            viewModel.startInstall(item)
                        }
                    }) { ComposableSingletons.taskItem(item) }
                }
            }
        }
    }
}

/** One pending install: the app's name, its space and the request's state. */
@Composable
fun InstallTaskItem(item: InstallingAppInfo) {
    ListItem(
        headlineContent = { Text(item.sysAppInfo.label) },
        supportingContent = { Text("${item.requestInstall.space} · ${stringResource(getStatusText(item.requestInstall.status))}") },
        modifier = Modifier.padding(horizontal = 4.dp),
    )
}
