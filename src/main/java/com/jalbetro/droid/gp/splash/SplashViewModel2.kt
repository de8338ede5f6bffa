/*
 * Splash-screen view model that moves a 0..100 progress value and derives the splash state from
 * the virtual-app status flow and the user profile. fetchVirtualApps runs on the IO dispatcher,
 * raising progress to 80 while it saves info for tracked apps not yet known to the helper.
 * startProgress then continues from 81 to 100. combinedState feeds uiState, and updateStatus(ready
 * = true) is expected before onProgressComplete so the bar advances in order.
 */
package com.jalbetro.droid.gp.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import packages.groupedPackages as trackedAppNames
import app.data.repository.AppRepository
import app.data.repository.UserDataRepository
import app.plugin.VirtualAppHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking

class SplashViewModel2(
  private val userDataRepository: UserDataRepository,
  private val virtualAppHelper: VirtualAppHelper,
  private val ioDispatcher: CoroutineDispatcher,
  private val virtualAppInfoRespository: AppRepository,
) :
  ViewModel() {

  private val _progress = MutableStateFlow(0)
  val progressFlow: StateFlow<Int> = _progress.asStateFlow()

  val userDataState: StateFlow<String?> = userDataRepository.userProfileFlow().map { it.email }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5_000),
    null
  )

  private val _isWaitingForVasStatus = MutableStateFlow(false)
  val isWaitingForVasStatusFlow = _isWaitingForVasStatus.asStateFlow()

  val combinedState: StateFlow<SplashViewState> = combine(
    virtualAppHelper.statusFlow(),      // virtual apps status
    userDataRepository.userProfileFlow() // user data
  ) { isReady, user ->
    when {
      // Subscription checks come before readiness, so a disabled or non-renewing user never
      // triggers a sync; enabled with auto-renew off gives SuccessViewState(false, true).
      !user.isEnabled || !user.isAutoRenew -> {
        // If disabled or expired, return a final success state with subscription info.
        SplashViewState.SuccessViewState(!user.isEnabled, !user.isAutoRenew)
      }

      !isReady -> {
        // Every not-ready emission launches another refresh, and the returned Job is dropped.
        syncVirtualApps()
        // Not ready yet — show loading
        SplashViewState.LoadingViewState.INSTANCE
      }

      else -> {
        // The waiting flag is only ever set to true, here.
        _isWaitingForVasStatus.emit(true)
        SplashViewState.SuccessViewState(false, false)
      }
    }
  }.stateIn(
    viewModelScope,
    SharingStarted.WhileSubscribed(5_000),
    SplashViewState.LoadingViewState.INSTANCE
  )

  fun syncVirtualApps(): Job =
    viewModelScope.launch(
      ioDispatcher
    ) { virtualAppHelper.refresh() }

  fun isLoggedIn(): Boolean = runBlocking {
    userDataRepository.hasLogin()
  }

  fun startProgress() {
    viewModelScope.launch {
      launch {
        // Starting at 81 resumes where fetchVirtualApps stops at 80; 20 steps of 30 ms take about
        // 0.6 s.
        for (i in 81..100) {
          delay(30)
          _progress.emit(i)
        }
      }.join()
    }
  }

  fun fetchVirtualApps() {
    viewModelScope.launch {
      withContext(ioDispatcher) {

        // Advance the progress up to 80 while the apps are checked
        val progressJob = launch {
          // 80 steps of 30 ms mean the check takes at least 2.4 s, because progressJob is joined
          // below.
          for (i in 1..80) {
            delay(30)
            _progress.emit(i)
          }
        }

        virtualAppHelper.userIds().forEach { userId ->

          val installedApps = virtualAppHelper.appNamesOf(userId)
          // A fresh copy per user keeps removals from leaking between users; removing a name makes
          // duplicate installed names count once.
          val appNames = trackedAppNames().toMutableSet()

          for (appName in installedApps) {

            // Stops scanning once every tracked name has been matched.
            if (appNames.isEmpty()) break

            if (appNames.contains(appName)) {
              appNames.remove(appName)

              if (!virtualAppHelper.hasApp(userId, appName)) {
                // A null result leaves the app unsaved.
                val appInfo = virtualAppInfoRespository.fetchInfo(userId, appName)
                if (appInfo != null) {
                  virtualAppHelper.saveApp(
                    packageName = appInfo.packageName,
                    userId = userId,
                    appName = appName,
                    isValid = appInfo.clone
                  )
                }
              }
            }
          }
        }

        // Holds withContext open until progress reaches 80, even if the app check finishes first.
        progressJob.join()
      }
    }
  }

  // SplashActivity's side: its progress bar follows the progress flow, and it moves on at 100.
  val progress: StateFlow<Int> get() = progressFlow

  /**
   * Mirrors the same progress value as progress.
   */
  val online: StateFlow<Int> get() = progressFlow

  /**
   * Stays at 0, since nothing writes to this flow.
   */
  val adsProgress: StateFlow<Int> = MutableStateFlow(0).asStateFlow()

  /**
   * Stays true, since nothing writes to this flow.
   */
  val animationActive: StateFlow<Boolean> = MutableStateFlow(true).asStateFlow()

  val uiState: StateFlow<SplashUiState> = combinedState.map {
    // Success always reports online; every other view state maps to Loading.
    if (it is SplashViewState.SuccessViewState) SplashUiState.Success(isOnline = true) else SplashUiState.Loading
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SplashUiState.Loading)

  /** The splash transition reports it is done: the installed-app check (progress 1..80) starts. */
  fun updateStatus(status: Int, ready: Boolean) {
    // status is unused, and ready = false does nothing.
    if (ready) fetchVirtualApps()
  }

  fun onProgressComplete() = startProgress()
}
