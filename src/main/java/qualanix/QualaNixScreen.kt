/*
 * Shows a status screen for launching a virtual app: an empty loading view, a failure dialog, or a
 * success view, depending on the view model's launch result. Half a second after the success view
 * appears, a callback picks the next step. It uses the user state, the ad flag, the last ad time
 * and a probability kept in AppInfo to launch directly, show an interstitial, open a countdown
 * dialog that leads to a reward launch, or ask for recharge or login. The dialog flags, the
 * countdown and processFinished are remembered Compose state shared by that callback, the
 * countdown effect and both dialogs.
 */
package qualanix

import app.resources.StringIds
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.util.AppInfo
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.info.VirtualAppInfo
import ads.InterAdViewModel
import ads.RewardLaunchViewModel
import app.feature.dialog.ModernDialog
import app.virtualapp.VirtualAppImage

/**
 * Draws nothing, so the Idle state leaves the screen blank until the launch result changes.
 */
@Composable
fun LoadingView() {

}

@Composable
fun SuccessView(
    isLoggedIn: Boolean,
    info: VirtualAppInfo,
    onExit: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VirtualAppImage(
                info.label,
                CircleShape,
                null,
                56.dp,
                Modifier.size(60.dp),
                1.dp,
            )
            Spacer(Modifier.height(8.dp))
            // The caller passes processFinished here, so the launching label appears only once a
            // launch path has run; until then the text is empty.
            Text(
                text = if (isLoggedIn) stringResource(StringIds.launching) else ""
            )
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator()
        }
    }

    // Keyed on Unit, so it runs once per entry into composition; if the view leaves composition
    // before 500 ms pass, the effect is cancelled and onExit is never called.
    LaunchedEffect(Unit) {
        delay(500)
        onExit()
    }
}

/**
 * VirtualApp 状态页（Loading / Error / Success）。
 */
@Composable
fun QualaNixScreen(
    onExit: () -> Unit,
    onExitToLogin: () -> Unit,
    onExitToRecharge: () -> Unit,
    onSetPauseFinish: () -> Unit,
    viewModel: QualaNixViewModel = hiltViewModel(),
    rewardViewModel: RewardLaunchViewModel = hiltViewModel(),
    interAdViewModel: InterAdViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state by viewModel.launchResultFlow.collectAsStateWithLifecycle()

    val currentUserState by viewModel.userStateFlow.collectAsStateWithLifecycle()
    val loginRequired by viewModel.userInfoFlow.collectAsStateWithLifecycle()
    // Collected with an initial value of 0, so the recharge check below sees 0 until statusFlow
    // emits.
    val launchCount by viewModel.statusFlow.collectAsStateWithLifecycle(0)
    var showRechargeDialog by remember { mutableStateOf(false) }
    var showAdDialog by remember { mutableStateOf(false) }
    var processFinished by remember { mutableStateOf(false) }
    val appIndex by viewModel.indexStateFlow.collectAsStateWithLifecycle()
    val packageName by viewModel.pkgStateFlow.collectAsStateWithLifecycle()
    // Seconds shown in the ad dialog body; the effect below resets it on every opening.
    var countdown by remember { mutableStateOf(5) }
    // Keyed on showAdDialog, so the coroutine restarts on every change of the flag. When a dialog
    // button sets the flag to false, the running countdown is cancelled and the automatic launch
    // below does not happen.
    LaunchedEffect(showAdDialog) {
        if (!showAdDialog) {
            return@LaunchedEffect
        }
        // Five ticks of 1000 ms each, so the reward launch starts about 5 s after the dialog opens
        // unless a button is pressed first.
        countdown = 5
        try {
            // Count down, then launch through the reward view model
            while (countdown > 0) {
                delay(1000L)
                countdown--
            }
            // Hides the dialog before launching, as the confirm button does, so the countdown path
            // and the button path end in the same state.
            showAdDialog = false
            rewardViewModel.launchVirtualAppUseCheck(
                context = context,
                userID = appIndex,
                pkg = packageName,
                onSetPauseFinish = {
                    processFinished = true
                    onSetPauseFinish()
                },
                onExit = {
                    onSetPauseFinish()
                    onExit()
                }
            )
        } catch (e: CancellationException) {
        }
    }

    // Idle shows nothing, Missing offers only an exit, and Success runs the launch decision when
    // SuccessView's delay ends.
    when (state) {
        LaunchResult.Idle -> {
            LoadingView()
        }
        LaunchResult.Missing -> {
            val title = stringResource(StringIds.dialogTitle)
            val content = stringResource(StringIds.launchFailed)
            val exit = stringResource(StringIds.exit)
            // Remembered no-op, so tapping outside does nothing and the exit button is the only
            // way out of the failure dialog.
            val onDismissRequest = remember { {} }
            ModernDialog(
                title = title,
                confirmLabel = exit,
                showDismissButton = false,
                body = content,
                onConfirm = onExit,
                onDismiss = onDismissRequest
            )
        }
        is LaunchResult.Success -> {
            // The explicit cast is needed because state is a delegated property, which Kotlin
            // cannot smart-cast.
            SuccessView(
                isLoggedIn = processFinished,
                info = (state as LaunchResult.Success).info,
                onExit = {
                    if (!currentUserState) {
                        processFinished = true
                        viewModel.launchApp(context, appIndex, packageName)
                        onSetPauseFinish()
                    } else {
                        if (!AppInfo.isAdEnabled) {
                            // With ads disabled, the count gates launching: a count of 6 opens the
                            // recharge dialog, while 5 still launches. return@SuccessView leaves
                            // only this lambda.
                            if (launchCount > 5) {
                                showRechargeDialog = true
                                return@SuccessView
                            }
                            viewModel.observeUserData()
                            processFinished = true
                            viewModel.launchApp(context, appIndex, packageName)
                            onSetPauseFinish()
                        } else if (System.currentTimeMillis() - AppInfo.lastAdShowTime <= 30000L) {
                            processFinished = true
                            viewModel.launchApp(context, appIndex, packageName)
                            onSetPauseFinish()
                        } else if (AppInfo.lastAdShowTime != 0L && !AppInfo.forceInterAd && !(Random.nextFloat() < AppInfo.adProbability)) {
                            // Ad skipped; the chance of showing one next time grows
                            AppInfo.adProbability = AppInfo.adProbability + 0.05f
                            processFinished = true
                            viewModel.launchApp(context, appIndex, packageName)
                            onSetPauseFinish()
                        } else {
                            // Any path that reaches the ad branches resets the probability to 0.5.
                            AppInfo.adProbability = 0.5f
                            // The forced flag is cleared before use, so one forced interstitial is
                            // consumed per request.
                            if (AppInfo.forceInterAd) {
                                AppInfo.forceInterAd = false
                                interAdViewModel.launchVirtualAppUseCheck(
                                    context = context,
                                    userId = appIndex,
                                    pkg = packageName,
                                    onSetPauseFinish = {
                                        processFinished = true
                                        onSetPauseFinish()
                                    }
                                )
                            } else if (Random.nextFloat() < 0.5f) {
                                // On one half of the draw, an interstitial is shown if it is
                                // ready; otherwise the countdown dialog offers the reward path.
                                if (interAdViewModel.isAdReady()) {
                                    interAdViewModel.launchVirtualAppUseCheck(
                                        context = context,
                                        userId = appIndex,
                                        pkg = packageName,
                                        onSetPauseFinish = {
                                            processFinished = true
                                            onSetPauseFinish()
                                        }
                                    )
                                } else {
                                    showAdDialog = true
                                }
                            } else if (rewardViewModel.isInterAdReady()) {
                                // On the other half, the countdown dialog opens only when the
                                // reward view model reports its ad ready; otherwise the
                                // interstitial path is used.
                                showAdDialog = true
                            } else {
                                interAdViewModel.launchVirtualAppUseCheck(
                                    context = context,
                                    userId = appIndex,
                                    pkg = packageName,
                                    onSetPauseFinish = {
                                        processFinished = true
                                        onSetPauseFinish()
                                    }
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    // When loginRequired is true, the dismiss button is hidden and onDismiss does nothing, so the
    // dialog stays until the user confirms and goes to login.
    if (showRechargeDialog) {
        ModernDialog(
            showDismissButton = !loginRequired,
            title = stringResource(StringIds.dialogTitle),
            confirmLabel = if (loginRequired)
                stringResource(StringIds.goLogin)
            else
                stringResource(StringIds.rechargeLabel),
            onConfirm = {
                showRechargeDialog = false
                if (loginRequired) {
                    onExitToLogin()
                } else {
                    // Otherwise, confirming leads to recharge, and dismissing closes the dialog
                    // and leaves the screen through onExit.
                    onExitToRecharge()
                }
            },
            onDismiss = {
                if (!loginRequired) {
                    showRechargeDialog = false
                    onExit()
                }
            }
        )
    }

    // The body re-renders every second from countdown. Confirming takes the same reward launch as
    // the countdown expiring, and dismissing falls back to the interstitial path; both first clear
    // showAdDialog, which cancels the countdown effect.
    if (showAdDialog) {
        ModernDialog(
            body = stringResource(StringIds.adCountdown, countdown),
            title = stringResource(StringIds.dialogTitle),
            confirmLabel = stringResource(StringIds.adDialogConfirm),
            showDismissButton = true,
            onConfirm = {
                showAdDialog = false
                rewardViewModel.launchVirtualAppUseCheck(
                    context = context,
                    userID = appIndex,
                    pkg = packageName,
                    onSetPauseFinish = {
                        processFinished = true
                        onSetPauseFinish()
                    },
                    onExit = {
                        onSetPauseFinish()
                        onExit()
                    }
                )
            },
            onDismiss = {
                showAdDialog = false
                interAdViewModel.launchVirtualAppUseCheck(
                    context = context,
                    userId = appIndex,
                    pkg = packageName,
                    onSetPauseFinish = {
                        processFinished = true
                        onSetPauseFinish()
                    }
                )
            }
        )
    }
}
