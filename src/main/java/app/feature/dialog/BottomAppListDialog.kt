/*
 * Shows a modal bottom sheet that lists apps in a four-column grid, where each cell has an icon, a
 * label and a round badge with a user number. BottomAppListDialog passes every entry of appInfos
 * to GridCell. Tapping a cell calls launchVirtualApp, which passes the entry's user ID and package
 * name to the caller's onLaunchVirtualApp callback. Closing the sheet is left to onDismiss, and
 * the sheet keeps no state beyond its remembered sheet state.
 */
package app.feature.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designsystem.AppTheme
import app.info.SystemAppInfo
import app.resources.StringIds
import app.virtualapp.VirtualAppImage

/**
 * 底部应用列表对话框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomAppListDialog(
    appInfos: List<SystemAppInfo>,
    onDismiss: () -> Unit,
    onLaunchVirtualApp: (userID: Int, packageName: String) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // resting point.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppTheme.colors.sheetContainer
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringIds.appListTitle),
                color = AppTheme.colors.titleText
            )
            
            // The grid has a fixed four columns, so each cell gets a quarter of the row width,
            // less the 8.dp padding and the 4.dp gaps.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The key joins package name and user ID, so one package listed for users 0 and 1
                // gets the keys "pkg-0" and "pkg-1". The lazy grid requires every key to be
                // unique, so appInfos must not hold the same pair twice.
                items(appInfos, key = { "${it.pkgName}-${it.userId}" }) { item ->
                    GridCell(item = item, onLaunchVirtualApp = onLaunchVirtualApp)
                }
            }
        }
    }
}

/**
 * Draws one grid entry and fills the width of its column.
 */
@Composable
fun GridCell(item: SystemAppInfo, onLaunchVirtualApp: (userID: Int, packageName: String) -> Unit) {
    Column (
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click area covers both the icon and the label. The badge sits inside the same Box,
        // so tapping it also launches the app.
        Box(
            modifier = Modifier
                .clickable { launchVirtualApp(onLaunchVirtualApp, item) }
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 图标
                VirtualAppImage(
                    item.icon,
                    MaterialTheme.shapes.medium,
                    null,
                    18.dp,
                    Modifier.size(60.dp),
                    1.dp
                )

                Spacer(modifier = Modifier.height(4.dp))

                // 应用名称
                Text(
                    text = item.label,
                    color = AppTheme.colors.labelText,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
            }

            // The badge is declared after the icon column, so it is drawn on top of it, pinned to
            // the top-right corner. It shows userId + 1, so user 0 appears as "1".
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .size(20.dp)
                .background(AppTheme.colors.badgeBackground, CircleShape)
                .border(2.dp, color = Color.White, shape = CircleShape),
                contentAlignment = Alignment.Center)
            {
                // 用户ID
                Text(
                    (item.userId + 1).toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                    )
            }
        }
    }

}

/**
 * 启动虚拟应用
 */
fun launchVirtualApp(onLaunchVirtualApp: (userID: Int, packageName: String) -> Unit, item: SystemAppInfo) {
    // Arguments go in the callback's declared order, user ID first and package name second.
    onLaunchVirtualApp(item.userId, item.pkgName)
}
