/*
 * Exposes the splash screen's state to its activity and starts the work that runs behind it. User
 * data flags are mapped into a SplashState flow that begins at LoadingState, and splashState and
 * uiState both return that same flow. The activity calls attach first, so that startup can reach
 * it through a weak reference and start both app monitors before the ad refresh launches on the IO
 * dispatcher. Dialog visibility lives in private mutable flows that are published read-only.
 */
package com.jalbetro.droid.gp.splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserDataRepository
import app.plugin.VirtualAppHelper
import app.plugin.VirtualAppMonitor
import app.plugin.PluginMonitor as PluginAppMonitor
import app.ui.compose.stateInWhileSubscribed
import ads.InterAdRepository
import ads.RewardedAdRepository as InterRewardAdRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SplashViewModel(
    private val pluginAppMonitor: PluginAppMonitor,
    private val virtualAppMonitor: VirtualAppMonitor,
    private val userDataRepository: UserDataRepository,
    private val virtualAppHelper: VirtualAppHelper,
    private val ioDispatcher: CoroutineDispatcher,
    private val interAdRepository: InterAdRepository,
    private val interRewardAdRepository: InterRewardAdRepository,
) : ViewModel() {

    /**
     * The stored flags are inverted, so a false flag means that step is still shown; for example,
     * isPrivacyFlag true and isGuideFlag false give SuccessState(showPrivacy = false, showGuide =
     * true).
     */
    private val splashUiState: StateFlow<SplashState> =
        userDataRepository.observeUserData()
            .map { SplashState.SuccessState(showPrivacy = !it.isPrivacyFlag, showGuide = !it.isGuideFlag) }
            .stateInWhileSubscribed(
                scope = viewModelScope,
                initialValue = SplashState.LoadingState
            )

    /**
     * Runs on the injected IO dispatcher and returns the launched Job.
     */
    fun launchAdRefresh() = viewModelScope.launch(ioDispatcher) {
        virtualAppHelper.refreshAds()
    }

    /**
     * Taken straight from the repository without mapping.
     */
    private val pluginState: StateFlow<Boolean> = userDataRepository.observePluginState()

    private val virtualAppState: StateFlow<Boolean> = userDataRepository.observeVirtualAppState()

    fun pluginState() = pluginState

    fun virtualAppState() = virtualAppState

    fun uiState() = splashUiState

    fun initialize(activity: Activity) {
        virtualAppMonitor.start()
        pluginAppMonitor.start()
        viewModelScope.launch { }
    }

    fun showInterstitialAds(activity: SplashToMainActivity) {
        interAdRepository.init(activity)
        interRewardAdRepository.init(activity)
    }

    /**
     * The write runs in viewModelScope, so it is cancelled if the view model is cleared first.
     */
    fun setUserFlag(value: Boolean) = viewModelScope.launch { userDataRepository.setUserFlag(value) }

    // SplashToMainActivity's side: the start-up work, the splash state it routes by, and its dialogs.
    // Weak, so a rotated or finished activity is not kept alive by this view model.
    private var activity: WeakReference<Activity>? = null

    private val _showExitDialog = MutableStateFlow(false)
    val showExitDialog: StateFlow<Boolean> = _showExitDialog.asStateFlow()

    private val _showAttentionDialog = MutableStateFlow(false)
    val showAttentionDialog: StateFlow<Boolean> = _showAttentionDialog.asStateFlow()

    val splashState: StateFlow<SplashState> get() = splashUiState

    /**
     * Must run before startup, or startup finds no activity.
     */
    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun startup() {
        // If nothing is attached or the activity was collected, the monitors are not started, but
        // the ad refresh still launches.
        activity?.get()?.let { initialize(it) }
        launchAdRefresh()
    }

    /**
     * Initializes both ad repositories with the given activity.
     */
    fun proceed(activity: SplashToMainActivity) = showInterstitialAds(activity)

    fun confirmPrivacy(openPrivacyPolicyPage: Boolean) {
        _showAttentionDialog.value = false
    }
}
