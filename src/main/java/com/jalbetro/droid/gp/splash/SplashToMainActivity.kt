/*
 * Runs the splash flow as a Compose activity: it turns on edge-to-edge drawing, hands itself to
 * SplashViewModel and draws SplashNavHost from the view model's splash state. Two flags from the
 * view model drive dialogs that can't be cancelled, one to confirm exiting the app and one to ask
 * for privacy confirmation. A back callback keeps the main screen from popping and otherwise pops
 * the nav stack. After the content is set, proceed runs at once only when AppGlobals reports
 * ready.
 */
package com.jalbetro.droid.gp.splash

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.splash.BaseSplashToMainActivity as BaseComposeActivity
import dialog.MessageDialog
import globals.AppGlobals
import kotlin.system.exitProcess
import com.jalbetro.apptool.gp.R
import theme.AppTheme as ComposeTheme
import base.SystemBarsEffect as SystemUiEffect

class SplashToMainActivity : BaseComposeActivity() {

    /**
     * viewModels() scopes this to the activity, so the same instance outlives configuration
     * changes and is shared by every recomposition.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is switched on before super.onCreate, ahead of any setup in the base
        // activity.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        viewModel.attach(this)

        setContent {
            SystemUiEffect()

            // collectAsState keeps collecting even while the activity is stopped, unlike the
            // lifecycle-aware collection used for the two dialog flags below.
            val splashState by viewModel.splashState.collectAsState()

            val showExitDialog by viewModel.showExitDialog.collectAsStateWithLifecycle()
            val showAttentionDialog by viewModel.showAttentionDialog.collectAsStateWithLifecycle()

            val navController = rememberNavController()

            ComposeTheme {
                // Keyed on Unit, startup runs once when this composition first enters, not on
                // every recomposition; a recreated activity composes again and so calls it again.
                LaunchedEffect(Unit) {
                    viewModel.startup()
                }

                SplashNavHost(
                    activity = this@SplashToMainActivity,
                    navController = navController,
                    splashState = splashState
                )
            }

            onBackPressedDispatcher.addCallback(
                this@SplashToMainActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // On the main screen the task goes to the background instead of navigating back.
                        val route = navController.currentDestination?.route
                        // Matching is by substring, so any route whose string contains
                        // McMainScreenRoute counts, including one with arguments appended.
                        if (route != null && route.contains("McMainScreenRoute")) {
                            moveTaskToBack(true)
                            return
                        }
                        // The result of popBackStack is ignored, so pressing back at the start
                        // destination is consumed and does nothing.
                        navController.popBackStack()
                    }
                }
            )

            when (showExitDialog) {
                true -> {
                    // Confirming ends the whole process with status 0; the empty dismiss callback
                    // leaves showExitDialog unchanged.
                    MessageDialog(
                        title = stringResource(R.string.dlg_tt_exit),
                        text = stringResource(R.string.dlg_msg_proceed_exit),
                        cancelable = false,
                        onConfirm = remember { { exitProcess(0) } },
                        onDismiss = remember { {} },
                    )
                }

                else -> {}
            }

            when (showAttentionDialog) {
                true -> {
                    // Confirming calls confirmPrivacy without opening the privacy policy page; the
                    // remembered lambda is keyed on this activity instance.
                    MessageDialog(
                        title = stringResource(R.string.dlg_tt_attention),
                        text = stringResource(R.string.dlg_msg_privacy_confirmation),
                        cancelable = false,
                        onConfirm = remember(this@SplashToMainActivity) {
                            { viewModel.confirmPrivacy(openPrivacyPolicyPage = false) }
                        },
                        onDismiss = remember { {} },
                    )
                }

                else -> {}
            }
        }

        // This runs after setContent, so onCreate calls proceed only when AppGlobals is already
        // ready; otherwise only the startup call in the LaunchedEffect runs from here.
        if (AppGlobals.isReady()) viewModel.proceed(this)
    }
}
