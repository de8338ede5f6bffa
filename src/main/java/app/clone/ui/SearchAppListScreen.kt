package app.clone.ui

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import app.ui.search.AppSearchBar
import coil.compose.AsyncImage
import com.jalbetro.apptool.gp.R
import account.UserProfile

/**
 * Searches the cloned apps by name and opens the one tapped. An app in a space other than the
 * first needs VIP: without it a dialog sends the user to recharge, or to log in first.
 */
@Composable
fun SearchAppListScreen(navigateToGraph: (SearchAppListRoute.Destination) -> Unit, viewModel: SearchViewModel) {
    val query by viewModel.searchTextState.collectAsStateWithLifecycle()
    val results by viewModel.filteredApps.collectAsStateWithLifecycle()
    val noVip by viewModel.userPrefs.collectAsStateWithLifecycle()
    val profile by viewModel.userInfo.collectAsStateWithLifecycle(UserProfile())
    var expanded by remember { mutableStateOf(false) }
    var showLimitDialog by remember { mutableStateOf(false) }
    val loggedIn = !profile.region.isNullOrEmpty()

    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navigateToGraph(SearchAppListRoute.Destination.Back) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
            }
            AppSearchBar(
                query = query,
                onQueryChange = viewModel::updateSearchText,
                expanded = expanded,
                onExpandedChange = { expanded = it },
                onClear = viewModel::resetSearch,
                readOnly = false,
            )
        }
        Box(Modifier.fillMaxSize()) {
            when (val state = results) {
                AppsUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                AppsUiState.Empty -> if (query.text.isNotEmpty()) {
                    Text(stringResource(R.string.search_no_match), Modifier.align(Alignment.Center))
                }
                is AppsUiState.Success -> LazyColumn {
                    state.apps.forEach { group ->
                        item { Text(stringResource(StringIds.defaultSpaceName, group.spaceInfo.space + 1), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall) }
                        items(group.appInfos) { app ->
                            Row(
                                Modifier.fillMaxWidth().clickable {
                                    if (app.space != 0 && noVip) showLimitDialog = true
                                    else navigateToGraph(SearchAppListRoute.Destination.LaunchDetail(app.space, app.packageName))
                                }.padding(16.dp, 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AsyncImage(model = app.aliasIcon.ifEmpty { app.icon }, contentDescription = null, modifier = Modifier.size(40.dp))
                                Text(app.aliasLabel.ifEmpty { app.label })
                            }
                        }
                    }
                }
            }
        }
    }

    if (showLimitDialog) {
        AlertDialog(
            onDismissRequest = { showLimitDialog = false },
            title = { Text(stringResource(R.string.space_limit_title)) },
            text = { Text(stringResource(if (loggedIn) R.string.space_limit_upgrade_message else R.string.space_limit_sign_in_message)) },
            confirmButton = {
                TextButton(onClick = {
                    showLimitDialog = false
                    navigateToGraph(if (loggedIn) SearchAppListRoute.Destination.GooglePay else SearchAppListRoute.Destination.Login)
                }) { Text(stringResource(if (loggedIn) StringIds.rechargeButton else R.string.search_log_in)) }
            },
            dismissButton = { TextButton(onClick = { showLimitDialog = false }) { Text(stringResource(StringIds.textButtonText)) } },
        )
    }
}
