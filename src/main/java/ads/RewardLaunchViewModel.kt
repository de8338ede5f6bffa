/*
 * Shows the best rewarded ad from RewardedAdRepository before a virtual app launch and turns each
 * ad event into a launch decision. A rewarded dismissal or a rejection goes on to showAdThenLaunch
 * and onSetPauseFinish, while an unrewarded dismissal calls onExit. isInterAdReady tells callers
 * beforehand whether the repository can find an ad.
 */
package ads

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.util.AppInfo
import app.plugin.VirtualAppHelper
import app.data.repository.UserDataRepository

@HiltViewModel
class RewardLaunchViewModel @Inject constructor(
    private val interRewardAdRepository: RewardedAdRepository,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val userDataRepository: UserDataRepository,
) : BaseRewardViewModel(ioDispatcher, virtualAppHelper, userDataRepository) {
    override fun launchVirtualAppUseCheck(
        context: Context, userID: Int, pkg: String,
        onSetPauseFinish: () -> Unit, onExit: () -> Unit,
    ) {
        viewModelScope.launch {
            // Each event the repository hands to this callback is routed to handleAdResult
            // together with the original launch arguments.
            interRewardAdRepository.showBestAd { event ->
                handleAdResult(context, userID, pkg, event, onSetPauseFinish, onExit)
            }
        }
    }

    private fun handleAdResult(
        context: Context, userID: Int, pkg: String,
        event: RewardAdState,
        onSetPauseFinish: () -> Unit,
        onExit: () -> Unit,
    ) {
        // Only Dismissed and Rejected end the flow; every other ad event is ignored.
        when (event) {
            RewardAdState.Loading, RewardAdState.Loaded, is RewardAdState.Error -> {}
            RewardAdState.Shown, RewardAdState.Rewarded, RewardAdState.Clicked, RewardAdState.Impression -> {}

            is RewardAdState.Dismissed -> {
                if (event.rewarded) {
                    // The start time is stamped before the launch begins, so it marks when the
                    // reward was granted.
                    AppInfo.startTime = System.currentTimeMillis()
                    showAdThenLaunch(context, userID, pkg)
                    onSetPauseFinish()
                    // Writes 0 through setCoinBalance only after a rewarded dismissal, never on
                    // the Rejected path.
                    recordRewardLevel(0)
                } else {
                    onExit()
                }
            }
            // Rejected still launches the app and finishes the pause, but it leaves startTime
            // unchanged and records no level.
            RewardAdState.Rejected -> {
                showAdThenLaunch(context, userID, pkg)
                onSetPauseFinish()
            }
        }
    }

    fun isInterAdReady(): Boolean {
        // Only the presence of an id matters: any non-null result from findBestAd counts as ready.
        val adId = interRewardAdRepository.findBestAd()
        return adId != null
    }

}
