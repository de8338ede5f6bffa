package activitylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.api.ActivitiesQueryResp
import app.resources.StringIds
import coil.compose.AsyncImage
import com.jalbetro.apptool.gp.R

/** The reward activities: join one, then claim its VIP reward; recharge from the top bar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityListScreen(navigateToGraph: (Any) -> Unit, viewModel: InstallViewModel) {
    LaunchedEffect(Unit) { viewModel.loadActivities() }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.activity_list_title)) },
                navigationIcon = {
                    IconButton(onClick = { navigateToGraph(ActivityListScreenRoute.ActivityListEvent.Back) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                actions = {
                    TextButton(onClick = { navigateToGraph(ActivityListScreenRoute.ActivityListEvent.ToRecharge) }) {
                        Text(stringResource(StringIds.rechargeButton))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when (val shown = state) {
                ActivityListUiState.Loading -> {}
                ActivityListUiState.Failed ->
                    Text(stringResource(R.string.activity_list_failed), Modifier.align(Alignment.Center))
                is ActivityListUiState.Shown ->
                    if (shown.resultList.result.isEmpty()) {
                        Text(stringResource(R.string.activity_list_empty), Modifier.align(Alignment.Center))
                    } else {
                        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            items(shown.resultList.result) { item ->
                                ActivityItemCard(item, onJoin = { viewModel.updateItemState(item) }, onClaim = { viewModel.installApp(item) })
                            }
                        }
                    }
            }
            if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun ActivityItemCard(item: ActivitiesQueryResp.ActivityItem, onJoin: () -> Unit, onClaim: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AsyncImage(model = item.imgUrl, contentDescription = null, modifier = Modifier.size(56.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.activityTaskSubject, style = MaterialTheme.typography.titleMedium)
                Text(item.activityTaskInfo, style = MaterialTheme.typography.bodyMedium)
                Text(stringResource(R.string.activity_reward, item.rewardsVipDaysCount), style = MaterialTheme.typography.bodySmall)
                if (item.hasJoin) {
                    Button(onClick = onClaim) { Text(stringResource(R.string.activity_claim)) }
                } else {
                    Button(onClick = onJoin) { Text(stringResource(R.string.activity_join)) }
                }
            }
        }
    }
}
