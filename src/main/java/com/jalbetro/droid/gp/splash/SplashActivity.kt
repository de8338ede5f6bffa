/*
 * Shows a splash screen with a one-shot Lottie animation in Compose and moves to
 * SplashToMainActivity once several independent sources agree. The view model's state and progress
 * flows, the splash ad callback, the countdown timer and the app-open ad callback all feed into
 * updateProgress, which sets flags and progress shared on the activity. Navigation needs
 * isStartReady, progress 100 and either isAdsReady or isTimeOut; progress 80 under the same flags
 * calls back into the view model instead. onCreate sets the content first, then starts ad setup
 * and the timer.
 */
package com.jalbetro.droid.gp.splash

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import ads.AdSettings

import anim.AnimRes

import app.splash.BaseSplashActivity as BaseActivity
import base.SystemBarsEffect

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.ads.MobileAds
import com.jalbetro.droid.gp.ComposeApp

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


import theme.AppTheme

import transition.SplashTransition

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private lateinit var splashState: SplashState
    private var currentActivity: SplashActivity? = null
    /**
     * Last nonzero value given to updateProgress; only 80 and 100 trigger anything.
     */
    var currentProgress = 0
    /**
     * Set only from the SplashTransition callback in the online success branch, and both readiness
     * checks require it.
     */
    var isStartReady = false
    /**
     * Either this or isTimeOut meets the ad side of both checks; the timer's onFinish sets this
     * one, while the ad callbacks set isTimeOut.
     */
    var isAdsReady = false
    var isTimeOut = false
    private val viewModel: SplashViewModel2 by viewModels()

    // Flag to ensure we only init ads once
    private val adsInitStarted = AtomicBoolean(false)
    private val interstitialReady = AtomicBoolean(false)

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        currentActivity = this

        setContent {
            val state by viewModel.uiState.collectAsState()
            val progress by viewModel.progress.collectAsState()
            val adsProgress by viewModel.adsProgress.collectAsState()
            val online by viewModel.online.collectAsStateWithLifecycle()
            val animationActive by viewModel.animationActive.collectAsStateWithLifecycle()

            // Held as the state object itself and read through value; it starts false and becomes
            // true after AppTheme first composes.
            var startForeground = remember { mutableStateOf(false) }
            // Starts true and turns false when the single-iteration animation reaches progress 1f.
            var endForeground by remember { mutableStateOf(true) }

            val lottieResult by rememberLottieComposition(
                LottieCompositionSpec.Asset("splashAni.json")
            )
            val lottieProgress by animateLottieCompositionAsState(
                composition = lottieResult,
                speed = 1f,
                iterations = 1,
            )

            // Re-runs each time online changes and feeds it in as progress: 0 leaves
            // currentProgress alone, 80 may complete loading and 100 may navigate.
            LaunchedEffect(online) {
                updateProgress(newProgress = online) { viewModel.onProgressComplete() }
            }

            LaunchedEffect(lottieProgress) {
                if (lottieProgress == 1f) {
                    endForeground = false
                }
            }

            SystemBarsEffect()

            AppTheme {
                LaunchedEffect(Unit) {
                    startForeground.value = true
                }

                SplashLayout(
                    lottieProgress = { lottieProgress },
                    startForeground = startForeground.value,
                    endForeground = endForeground,
                    lottieResult = lottieResult,
                    animationActive = animationActive,
                    isOnline = online,
                )
            }

            when (state) {
                SplashUiState.Loading -> {
                    // do nothing
                }

                is SplashUiState.Success -> {
                    val successState = state as SplashUiState.Success
                    if (successState.isOnline) {
                        // The transition callback is the one place in this class that sets
                        // isStartReady, after marking status 1 on the view model.
                        SplashTransition {
                            viewModel.updateStatus(1, true)
                            updateProgress(startReady = true) { viewModel.onProgressComplete() }
                        }
                    } else {
                        // Offline, adsProgress is forwarded with the default empty callback, so
                        // reaching 80 does nothing here, while 100 can still navigate.
                        LaunchedEffect(adsProgress) {
                            updateProgress(newProgress = adsProgress)
                        }
                    }
                }
            }
        }

        initializeAds()
        // The timer length is fixed by whether an ad is available at this moment.
        startCountdownTimer((application as ComposeApp).isAdAvailable())
    }

    private fun initializeAds() {
        // Make sure we only initialize once
        if (adsInitStarted.getAndSet(true)) {
            return
        }

        // The launch is not awaited, so the lines below run before this coroutine does.
        CoroutineScope(Dispatchers.Main).launch {
            MobileAds.initialize(this@SplashActivity) {
            }
        }

        AdSettings.setAdsInitialized(true)
        val app = (application as ComposeApp)
        // The splash ad's completion marks a timeout, which meets the ad side of readiness.
        app.showSplashAd(this) {
            updateProgress(timeOut = true) { viewModel.onProgressComplete() }
        }
    }

    // Updates the readiness flags; continues loading at 80 and navigates at 100
    fun updateProgress(
        newProgress: Int = 0,
        startReady: Boolean = false,
        adsReady: Boolean = false,
        timeOut: Boolean = false,
        onSetProgressComplete: () -> Unit = {},
    ) {
        // Zero means no new value, and the flags only ever move from false to true.
        if (newProgress != 0) {
            currentProgress = newProgress
        }
        if (startReady) {
            isStartReady = true
        }
        if (adsReady) {
            isAdsReady = true
        }
        if (timeOut) {
            isTimeOut = true
        }

        // Example: with start ready and a timeout marked, progress 80 arriving runs
        // onSetProgressComplete; every later call while progress stays 80 runs it again, whichever
        // argument triggered it.
        if (isStartReady && (isTimeOut || isAdsReady)) {
            if (currentProgress == 80) {
                onSetProgressComplete()
            }
        }

        // isFinishing stops a second navigation after finish() has been called.
        if (isStartReady && currentProgress == 100 && (isTimeOut || isAdsReady) && !isFinishing) {
            onNavigate()
        }
    }

    // Opens the next screen and closes the splash screen
    private fun onNavigate() {
        val intent = Intent(this, SplashToMainActivity::class.java)

        // From API 33 the animations travel in ActivityOptions; earlier versions use
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Use the updated transition animation APIs
            val options = ActivityOptions.makeCustomAnimation(
                this,
                AnimRes.anim_no_change,
                AnimRes.anim_scale_out
            )
            startActivity(intent, options.toBundle())
        } else {
            overridePendingTransition(AnimRes.anim_no_change, AnimRes.anim_scale_out)
            startActivity(intent)
        }
        // Finishing removes the splash from the back stack.
        finish()
    }

    // Function to start the countdown timer
    private fun startCountdownTimer(availableAd: Boolean) {
        // Example: with an ad available the timer runs 13000 ms, otherwise 3000 ms, ticking each
        // second.
        val timeOut = if (availableAd) 13000L else 3000L
        object : CountDownTimer(timeOut, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Check if ad is ready to be shown
                if (availableAd) {
                    if ((application as ComposeApp).isAdAvailable() && interstitialReady.get()) {
                        // Cancelling inside onTick keeps onFinish from also reporting readiness.
                        cancel() // Stop the timer since we can show ad now
                        showInterstitialOrContinue()
                    }
                }
            }

            override fun onFinish() {
                if (availableAd && interstitialReady.get()) {
                    showInterstitialOrContinue()
                    return
                }
                // Otherwise the timer's end counts as ads ready; with no ad available that happens
                // after 3000 ms.
                updateProgress(startReady = false, adsReady = true, timeOut = false) {
                    viewModel.onProgressComplete()
                }
            }
        }.start()
    }

    fun showInterstitialOrContinue() {
        // Both branches end by marking timeOut; with ads enabled this waits until the app-open ad
        // reports completion.
        if (AdSettings.isAdEnabled()) {
            (application as ComposeApp).showAppOpenAd(this, object : ComposeApp.OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    updateProgress(
                        startReady = false,
                        adsReady = false,
                        timeOut = true
                    ) { viewModel.onProgressComplete() }
                }
            })
        } else {
            updateProgress(
                startReady = false,
                adsReady = false,
                timeOut = true
            ) { viewModel.onProgressComplete() }
        }
    }
}
