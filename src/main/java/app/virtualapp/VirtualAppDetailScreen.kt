package app.virtualapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import com.jalbetro.apptool.gp.R

@Composable
fun VirtualAppDetailScreen(viewModel: VirtualAppDetailViewModel, onUiEvent: (VirtualAppRoute.Action) -> Unit) {
    LaunchedEffect(Unit) { viewModel.actions.collect(onUiEvent) }
    val data by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { onUiEvent(VirtualAppRoute.Action.Back) }) { Text(stringResource(StringIds.detailTitle)) }
        val app = data ?: return@Column CircularProgressIndicator()
        val info = app.virtualAppInfo
        Text(info.aliasLabel.ifEmpty { info.label })
        Text(info.packageName)
        Text(stringResource(R.string.detail_storage_size, app.virtualAppStorage?.totalBytes() ?: 0L))
        val wide = Modifier.fillMaxWidth()
        Button(onClick = viewModel::launch, modifier = wide) { Text(stringResource(StringIds.primaryButtonText)) }
        OutlinedButton(onClick = viewModel::forceStop, modifier = wide) { Text(stringResource(R.string.detail_force_stop)) }
        OutlinedButton(onClick = viewModel::clearCache, modifier = wide) { Text(stringResource(R.string.detail_clear_cache)) }
        OutlinedButton(onClick = viewModel::clearData, modifier = wide) { Text(stringResource(R.string.detail_clear_data)) }
        OutlinedButton(onClick = { onUiEvent(VirtualAppRoute.Action.StorageLaunch(info.space, info.packageName)) }, modifier = wide) {
            Text(stringResource(R.string.detail_storage))
        }
        OutlinedButton(onClick = viewModel::uninstall, modifier = wide) { Text(stringResource(R.string.detail_uninstall)) }
    }
}
