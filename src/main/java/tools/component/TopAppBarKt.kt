/*
 * Provides centred Material 3 top app bars for tool screens, each wrapping CenterAlignedTopAppBar
 * with a different mix of title, navigation icon and action. The titled variants resolve their
 * title from a string resource id through stringResource, every shown icon is tinted with
 * ThemeColors.colors().tint(), and the caller's colors are forwarded unchanged. Click handlers are
 * plain lambdas passed straight to the buttons, so the bars hold no state of their own and callers
 * decide what a click does. All four share the test tag "toolsTopAppBar", so a UI test that
 * matches on that tag cannot tell which variant is on screen.
 */
package tools.component

import androidx.annotation.StringRes
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.icons.RotateIconButton
import ui.theme.ThemeColors

/**
 * 工具类的TopAppBar 居中
 *
 * @param title 標題內容
 * @param actionIcon 右侧icon
 * @param actionIconContentDescription 右侧icon描述
 * @param modifier 修飾符
 * @param colors 顏色信息
 * @param onActionClick 操作icon點擊
 */
@Composable
fun ToolsTopAppBar(
    @StringRes title: Int,
    actionIcon: ImageVector,
    actionIconContentDescription: String,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    onActionClick: () -> Unit = {},
) {
    // The test tag is chained after the caller's modifier, so the caller's modifiers still apply
    // and the tag is always present. The title is clipped to one line with an ellipsis, which
    // keeps a long string from pushing into the action icon.
    CenterAlignedTopAppBar(
        modifier = modifier.testTag("toolsTopAppBar"),
        title = {
            Text(text = stringResource(title), overflow = TextOverflow.Ellipsis, maxLines = 1)
        },
        actions = {
            IconButton(
                onClick = onActionClick,
            ) {
                // An explicit tint from the theme overrides the content color that colors would
                // otherwise supply, so actionIconContentColor in colors does not decide this
                // icon's color.
                Icon(
                    imageVector = actionIcon,
                    contentDescription = actionIconContentDescription,
                    tint = ThemeColors.colors().tint()
                )
            }
        },
        colors = colors,
    )
}

/**
 * 工具类的TopAppBar 居中
 *
 * @param title 標題內容
 * @param navigationIcon 左侧icon
 * @param navigationIconContentDescription 左侧icon描述
 * @param actionIcon 右侧icon
 * @param actionIconContentDescription 右侧icon描述
 * @param modifier 修飾符
 * @param colors 顏色信息
 * @param onNavigationClick 左側icon點擊
 * @param onActionClick 操作icon點擊
 */
@Composable
fun ToolsTopAppBarWithNav(
    @StringRes title: Int,
    navigationIcon: ImageVector,
    navigationIconContentDescription: String,
    actionIcon: ImageVector,
    actionIconContentDescription: String,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // Unlike ToolsTopAppBar, the title here sets no maxLines or overflow, so a long string can
    // wrap instead of being cut off with an ellipsis.
    CenterAlignedTopAppBar(
        modifier = modifier.testTag("toolsTopAppBar"),
        title = {
            Text(text = stringResource(title))
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick,
            ) {
                // With the default no-op onNavigationClick, this icon still shows and takes taps,
                // but nothing happens when it is pressed.
                Icon(
                    imageVector = navigationIcon,
                    contentDescription = navigationIconContentDescription,
                    tint = ThemeColors.colors().tint()
                )
            }
        },
        actions = {
            IconButton(
                onClick = onActionClick,
            ) {
                // Uses the same theme tint as the navigation icon, so both sides share one color
                // whatever the colors argument says.
                Icon(
                    imageVector = actionIcon,
                    contentDescription = actionIconContentDescription,
                    tint = ThemeColors.colors().tint()
                )
            }
        },
        colors = colors,
    )
}

/**
 * 工具类的TopAppBar 居中
 *
 * @param title 標題資源（不顯示）
 * @param actionIcon 右侧icon
 * @param actionIconContentDescription 右侧icon描述
 * @param modifier 修飾符
 * @param colors 顏色信息
 * @param onRotateClick 右侧icon點擊
 */
@ExperimentalAnimationGraphicsApi
@Composable
fun ToolsTopAppBarWithRotateIcon(
    @StringRes title: Int,
    actionIcon: ImageVector,
    actionIconContentDescription: String,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    onRotateClick: () -> Unit = {},
) {
    // The title slot is an empty lambda, so the centre stays blank and only the RotateIconButton
    // in the actions slot is drawn, tinted like the other variants.
    CenterAlignedTopAppBar(
        modifier = modifier.testTag("toolsTopAppBar"),
        title =
        {},
        actions = {
            RotateIconButton(
                imageVector = actionIcon,
                contentDescription = actionIconContentDescription,
                onClick = onRotateClick,
                tint = ThemeColors.colors().tint(),
            )
        },
        colors = colors,
    )
}

/**
 * 工具类的TopAppBar 居中 只有标题
 *
 * @param title 標題內容
 * @param modifier 修飾符
 * @param colors 顏色信息
 */
@Composable
fun ToolsTopAppBarOnlyTitle(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
) {
    // No navigationIcon or actions slot is passed, so both sides stay empty and only the title
    // shows; as in the nav variant, the title is not limited to one line.
    CenterAlignedTopAppBar(
        modifier = modifier.testTag("toolsTopAppBar"),
        title = {
            Text(text = stringResource(title))
        },
        colors = colors,
    )
}
