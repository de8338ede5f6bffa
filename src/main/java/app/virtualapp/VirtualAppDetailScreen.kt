package app.virtualapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalbetro.apptool.gp.R
import i1.l_2

@Composable
fun VirtualAppDetailScreen(viewModel: VirtualAppDetailViewModel, onUiEvent: (VirtualAppRoute.Action) -> Unit) {
    LaunchedEffect(Unit) { viewModel.actions.collect(onUiEvent) }
    val data by viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The top bar: the compiled back button and title of VirtualAppDetailSingletons.
        val back = remember(onUiEvent) { IconButtonContent { onUiEvent(VirtualAppRoute.Action.Back) } }
        Row(verticalAlignment = Alignment.CenterVertically) {
            back.v(l_2(currentComposer), 0)
            VirtualAppDetailSingletons.titleText.v(currentComposer, 0)
        }
        val app = data ?: return@Column CircularProgressIndicator()
        val info = app.virtualAppInfo
        Text(info.aliasLabel.ifEmpty { info.label })
        Text(info.packageName)
        Text(stringResource(R.string.detail_storage_size, app.virtualAppStorage?.totalBytes() ?: 0L))
        val wide = Modifier.fillMaxWidth()
        Button(onClick = viewModel::launch, modifier = wide) { VirtualAppDetailSingletons.primaryButtonLabel.M(this, currentComposer, 0) }
        OutlinedButton(onClick = viewModel::forceStop, modifier = wide) { Text(stringResource(R.string.detail_force_stop)) }
        OutlinedButton(onClick = viewModel::clearCache, modifier = wide) { Text(stringResource(R.string.detail_clear_cache)) }
        OutlinedButton(onClick = viewModel::clearData, modifier = wide) { Text(stringResource(R.string.detail_clear_data)) }
        OutlinedButton(onClick = { onUiEvent(VirtualAppRoute.Action.StorageLaunch(info.space, info.packageName)) }, modifier = wide) {
            Text(stringResource(R.string.detail_storage))
        }
        OutlinedButton(onClick = viewModel::uninstall, modifier = wide) { Text(stringResource(R.string.detail_uninstall)) }
    }
}
