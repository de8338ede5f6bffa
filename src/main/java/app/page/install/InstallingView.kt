/*
 * Renders an install-status card from the request-install UI state. Installing draws the card only
 * when the state is Shown, then hands the list to InstallingView. InstallingView splits that list
 * into preparing and unfinished entries and shows either a warning row with the unfinished count
 * or a progress row for one preparing entry. The progress row also starts that entry's install
 * after a one-second delay through beginInstall. Both rows route their button to onClickViewIssue.
 */
package app.page.install

import account.RequestInstall
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.RequestInstallUiState
import app.deviceinfo.filterPreparing
import app.deviceinfo.filterUnfinished
import app.resources.DrawableIds
import app.resources.StringIds
import app.ui.icons.AppIcons
import tools.component.AdBannerView
import tools.component.ToolsSurface
import ui.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
fun Installing(
    requestInstallUiState: RequestInstallUiState,
    beginInstall: (RequestInstall) -> Unit,
    onClickViewIssue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state other than Shown composes nothing, so the card disappears rather than showing an
    // empty surface.
    if (requestInstallUiState is RequestInstallUiState.Shown) {
        ToolsSurface(
            modifier = modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            background = AppTheme.colors.surface,
            elevation = 4.dp,
        ) {
            InstallingView(
                loaded = requestInstallUiState,
                beginInstall = beginInstall,
                onClickViewIssue = onClickViewIssue,
            )
        }
    }
}

@Composable
private fun InstallingIcon(icon: Any?, modifier: Modifier = Modifier) {
    val placeholder = painterResource(DrawableIds.ic_app_placeholder)
    AdBannerView(
        icon = icon,
        contentDescription = null,
        width = 28.dp,
        modifier = modifier
            .padding(vertical = 4.dp)
            .size(28.dp),
        placeholder = placeholder,
    )
}

@Composable
private fun InstallingView(
    loaded: RequestInstallUiState.Shown,
    beginInstall: (RequestInstall) -> Unit,
    onClickViewIssue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both filtered lists are recomputed on every recomposition from the same list, so the choice
    // of row always reflects the current state.
    val preparedApps = loaded.value.filterPreparing()
    val unfinishedApps = loaded.value.filterUnfinished()
    // The warning row appears only when nothing is preparing; if any entry is preparing, the
    // progress row wins even when unfinished entries exist. If both lists are empty, nothing is
    // drawn inside the card.
    if (preparedApps.isEmpty() && unfinishedApps.isNotEmpty()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The size is the format argument of the plural-style string, so 3 unfinished entries
            // yield a message formatted with 3.
            val issueCount = unfinishedApps.size
            Icon(
                imageVector = AppIcons.warning,
                contentDescription = null,
                tint = AppTheme.colors.onSurface,
            )
            Text(
                text = stringResource(StringIds.install_issue_count, issueCount),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                color = AppTheme.colors.error,
                style = MaterialTheme.typography.labelMedium,
            )
            TextButton(onClick = onClickViewIssue) {
                Text(text = stringResource(StringIds.view_issue))
            }
        }
    } else if (preparedApps.isNotEmpty()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the first preparing entry is displayed and started; the others wait until the
            // list changes and this row recomposes with a new first entry.
            val app = preparedApps[0]
            val icon = app.sysAppInfo.icon
            InstallingIcon(icon)
            // The space index is shown one-based, so a space value of 0 displays as 1.
            Text(
                text = stringResource(StringIds.installing_in_space, app.requestInstall.space + 1),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = AppTheme.colors.onSurface,
                style = MaterialTheme.typography.labelMedium,
            )
            // The fixed 20dp box bounds the indicator, which is centred inside it.
            Box(modifier = Modifier.size(20.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    color = AppTheme.colors.primary,
                    trackColor = AppTheme.colors.surface,
                )
            }
            // The weighted spacer takes the remaining width, pushing the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onClickViewIssue) {
                Text(text = stringResource(StringIds.view_issue))
            }
            val requestInstall = app.requestInstall
            // Keyed on the request, so the effect restarts only when a different request becomes
            // first. If the row leaves composition within the delay, the coroutine is cancelled
            // and beginInstall is never called for that request.
            LaunchedEffect(requestInstall) {
                // 延迟 1 秒
                delay(1000)
                beginInstall(requestInstall)
            }
        }
    }
}
