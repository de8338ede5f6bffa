package app.memory.ui

import android.text.format.Formatter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import com.jalbetro.apptool.gp.R
import icons.AppIcons
import theme.AppTheme
import tools.component.AppIcon
import tools.component.CustomFilledButton
import tools.component.SelectToggle

/** The memory page: each space's running apps with their memory; free the selected ones or all. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemoryScreen(onEvent: (MemoryManagerRoute.Event) -> Unit, viewModel: MemoryViewModel) {
    LaunchedEffect(Unit) { viewModel.refresh() }
    val state by viewModel.uiState().collectAsStateWithLifecycle()
    Scaffold(containerColor = AppTheme.colors.background, topBar = {
        TopAppBar(
            title = { Text(stringResource(StringIds.memoryTitle), color = AppTheme.colors.textPrimary) },
            navigationIcon = {
                IconButton({ onEvent(MemoryManagerRoute.Event.Back) }) {
                    Icon(AppIcons.navigateBack, "navigation back", tint = AppTheme.colors.iconTint)
                }
            },
            actions = {
                IconButton(viewModel::removeSelectedApps, enabled = state is UiState.Success) {
                    Icon(AppIcons.cleanAll, "Free up all memory", tint = AppTheme.colors.iconTint)
                }
            },
        )
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            when (val result = state) {
                UiState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp), color = AppTheme.colors.primary)
                UiState.Empty -> Text(stringResource(R.string.memory_empty), Modifier.padding(16.dp), color = AppTheme.colors.textSecondary)
                is UiState.Success -> {
                    LazyColumn(Modifier.weight(1f)) { result.data.forEach { spaceItems(it, viewModel) } }
                    CustomFilledButton(viewModel::removePendingApps, Modifier.fillMaxWidth().padding(16.dp),
                        enabled = result.data.any { space -> space.apps.any { it.selected } }) {
                        Text(stringResource(R.string.memory_kill_selected))
                    }
                }
            }
        }
    }
}

private fun androidx.compose.foundation.lazy.LazyListScope.spaceItems(item: SpaceAppsItem, viewModel: MemoryViewModel) {
    val id = item.space.space
    item(key = "space$id") {
        val title = item.space.aliasTitle.ifEmpty { stringResource(R.string.memory_space_index, id + 1) }
        Row(Modifier.fillMaxWidth().clickable { viewModel.setSpaceSelected(id, !item.selected) }.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.memory_space_title, title), color = AppTheme.colors.textPrimary)
            Icon(if (item.selected) AppIcons.collapseIcon else AppIcons.expandIcon, null, tint = AppTheme.colors.iconTint)
            Spacer(Modifier.weight(1f))
            Toggle(item.apps.all { it.selected }) { viewModel.updatePackagesForSpace(id, item.apps.map { it.app.packageName }, it) }
        }
    }
    if (item.selected) items(item.apps, key = { "$id/${it.app.packageName}" }) { app ->
        val pkg = app.app.packageName
        Row(Modifier.fillMaxWidth().clickable { viewModel.updatePackage(id, pkg, !app.selected) }.padding(start = 32.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            AppIcon(app.app.icon, null, ContentScale.Crop, 32.dp, Modifier.size(36.dp))
            Column(Modifier.weight(1f).padding(start = 8.dp)) {
                Text(app.app.label.ifEmpty { pkg }, color = AppTheme.colors.textPrimary)
                // the view model keeps sizes in kB
                Text(stringResource(R.string.memory_pss_size, Formatter.formatShortFileSize(LocalContext.current, app.size * 1024)),
                    color = AppTheme.colors.textSecondary)
            }
            Toggle(app.selected) { viewModel.updatePackage(id, pkg, it) }
        }
    }
}

@Composable
private fun Toggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit) = SelectToggle(
    checked, onCheckedChange, Modifier.size(32.dp),
    checkedContent = { Icon(Icons.Filled.CheckCircle, null, tint = AppTheme.colors.primary) },
    uncheckedContent = { Icon(Icons.Outlined.CheckCircle, null, tint = AppTheme.colors.iconTint) },
)
