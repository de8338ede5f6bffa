/*
 * Renders a profile card from a ProfileUiState and turns taps into navigation Actions passed to
 * onAction. ProfileView reads the state through the three top-level helpers below, getNickname,
 * getVipLevel and getExpireText. Each helper maps Empty to a placeholder and Success to text taken
 * from its profile. Logging out takes two steps: the logout button only sets a remembered flag,
 * and the confirmation dialog shown for that flag sends Action.Logout and clears it.
 */
package app.profile.ui

import account.VipLevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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

import app.feature.dialog.ModernDialog
import app.plugin.DeviceInfoHelper
import app.util.StringResources

import common.VisibilityEffect as ConditionEffect

import components.GradientBox

import kotlinx.datetime.Clock
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char

import app.compose.main.McMainScreenRoute.Destination as Action

import app.util.StringResources as StringProvider

import theme.AppTheme

/**
 * ProfileView 主组件
 * @param onAction 处理导航 Action 的回调
 */
@Composable
fun ProfileView(
    onAction: (Action) -> Unit,
    visible: Boolean,
    uiState: ProfileUiState,
    modifier: Modifier = Modifier.Companion,
) {
    // An Empty state counts as displayed even when visible is false, so the condition handed to
    // ConditionEffect is false whenever the state is Empty.
    val display: Boolean = visible || uiState is ProfileUiState.Empty

    // 退出登录确认弹窗状态
    var showLogoutDialog by remember {
        // Held with remember, so the flag survives recomposition; it starts false, which keeps the
        // dialog hidden until the logout button is pressed.
        mutableStateOf(false)
    }

    ConditionEffect { !display }

    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground),
        ) {
            GradientBox(
                modifier = Modifier.fillMaxWidth(),
                startColor = AppTheme.colors.gradientStart,
                endColor = AppTheme.colors.gradientEnd,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The three texts below share one pattern: a format resource filled with a
                        // helper's result, separated by 8dp spacers.
                        Text(
                            text = stringResource(StringResources.nicknameFormat, getNickname(uiState)),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(StringResources.vipLevelFormat, getVipLevel(uiState)),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(StringResources.expireTimeFormat, getExpireText(uiState)),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Empty gets only a hint text; Success picks its button from the nickname, so a
                // profile with a null or empty nickname is offered login instead of logout.
                when (uiState) {
                    ProfileUiState.Empty -> {
                        Text(text = stringResource(StringResources.emptyStateHint))
                    }

                    is ProfileUiState.Success -> {
                        if (!uiState.profile.nickname.isNullOrEmpty()) {
                            // Pressing logout only opens the confirmation dialog; no action is
                            // sent yet.
                            TextButton(onClick = { showLogoutDialog = true }) {
                                Text(text = "退出登录")
                            }
                        } else {
                            TextButton(onClick = { onAction(Action.Login) }) {
                                Text(text = "登录")
                            }
                        }
                    }
                }
            }
        }
    }

    // 退出登录弹窗
    if (showLogoutDialog) {
        // On confirm, the profile's userId and the device uuid from DeviceInfoHelper go into
        // Action.Logout before the flag is cleared; cancelling only clears the flag.
        ModernDialog(
            title = stringResource(StringResources.logoutDialogTitle),
            content = stringResource(StringResources.logoutDialogContent),
            isButtonTextRed = true,
            onPositiveClick = {
                // 执行退出登录
                val userId = (uiState as ProfileUiState.Success).profile.userId!!
                val uuid = DeviceInfoHelper.uuid
                onAction(Action.Logout(userId, uuid))
                showLogoutDialog = false
            },
            onNegativeClick = { showLogoutDialog = false },
        )
    }
}

/**
 * Empty shows "-", and a Success profile with a null or empty nickname falls back to the default
 * nickname resource.
 */
fun getNickname(uiState: ProfileUiState): String {
    return when (uiState) {
        ProfileUiState.Empty -> "-"
        is ProfileUiState.Success -> if (uiState.profile.nickname.isNullOrEmpty()) {
            StringProvider.get(StringResources.defaultNickname)
        } else {
            val nickname = uiState.profile.nickname!!
            nickname
        }
    }
}

fun getExpireText(uiState: ProfileUiState): String {

    return when (uiState) {
        ProfileUiState.Empty -> {
            StringProvider.get(StringResources.vipInactive)
        }

        is ProfileUiState.Success -> {
            // Only levels above VIP_LEVEL_ZERO show a date; any other level shows the inactive
            // text.
            if (uiState.profile.vipLevel > VipLevel.VIP_LEVEL_ZERO) {
                // Instant.format without an offset argument formats in UTC, giving year-month-day
                // with zero-padded month and day, so near midnight the shown day can differ from
                // the local calendar day.
                if (uiState.profile.expireTime > Clock.System.now()) {
                    uiState.profile.expireTime.format(
                        DateTimeComponents.Format {
                            year()
                            char('-')
                            monthNumber()
                            char('-')
                            dayOfMonth()
                        }
                    )
                } else {
                    // An expired membership shows the same formatted date followed by the inactive
                    // text in parentheses, so the user still sees when it ended.
                    val temp = uiState.profile.expireTime.format(
                        DateTimeComponents.Format {
                            year()
                            char('-')
                            monthNumber()
                            char('-')
                            dayOfMonth()
                        },
                    ) + "(" + StringProvider.get(StringResources.vipInactive) + ")"
                    temp
                }
            } else
                StringProvider.get(StringResources.vipInactive)


        }
    }
}

fun getVipLevel(uiState: ProfileUiState): String {
    return when (uiState) {
        ProfileUiState.Empty -> "-"
        is ProfileUiState.Success -> when (uiState.profile.vipLevel) {
            // Unlike getExpireText, this does not compare against VIP_LEVEL_ZERO: any level other
            // than unknown is shown through the active format with its level number while
            // expireTime is in the future, and by its name property once expireTime has passed.
            VipLevel.VIP_LEVEL_UNKNOWN -> StringProvider.get(StringResources.vipLevelUnknown)
            else -> when {
                uiState.profile.expireTime > Clock.System.now() -> {
                    StringProvider.format(StringResources.vipLevelActiveFormat, uiState.profile.vipLevel.level)
                }

                else -> uiState.profile.vipLevel.name
            }
        }
    }
}
