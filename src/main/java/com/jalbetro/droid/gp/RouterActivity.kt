/*
 * Hosts a router screen behind the splash screen and acts on the router's decisions. onCreate
 * mirrors the view model's state into a local holder while the activity is started, and the splash
 * stays up until that state leaves Idle. The content then draws the same state with RouterScreen,
 * with the back press disabled. RouterScreen's callbacks either finish the activity, start
 * checkout and then finish, or set a flag that makes the next onPause finish the activity.
 */
package com.jalbetro.droid.gp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ComposeBaseActivity as BaseActivity
import com.jalbetro.compose.feature.page.rechargeA.CheckoutActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.AppTheme
import base.SystemBarsEffect as ScreenEffects

class RouterActivity : BaseActivity() {
    private val viewModel: RouterViewModel by viewModels()
    /**
     * Set only through the markFinishOnPause callback, and never cleared afterwards.
     */
    private var shouldFinishOnPause = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, which is the order the splash screen library expects.
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // The splash condition is polled, so it reads this plain holder rather than the flow. The
        // holder starts as Idle, so the splash stays up until the first non-idle value arrives.
        val routerState = mutableStateOf<RouterState>(RouterState.Idle)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .onEach { routerState.value = it }
                    .collect()
            }
        }
        // Keep the splash screen while the router is still idle
        splashScreen.setKeepOnScreenCondition { (routerState.value is RouterState.Idle) }

        enableEdgeToEdge()

        setContent {
            // Back presses are ignored on this screen
            BackHandler(enabled = true) {}

            ScreenEffects()
            AppTheme {
                activity@ this.Content()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (shouldFinishOnPause) {
            finish()
        }
    }

    @Composable
    private fun Content() {
        enableEdgeToEdge()
        val state = viewModel.state.collectAsStateWithLifecycle().value
        RouterScreen(
            state = state,
            finishActivity = { finish() },
            closeActivity = { finish() },
            startCheckoutAndFinish = {
                startActivity(Intent(this, CheckoutActivity::class.java))
                finish()
            },
            markFinishOnPause = {
                shouldFinishOnPause = true
            },
        )
    }
}
