/*
 * Shows the best loaded interstitial when launchVirtualAppUseCheck runs, and maps the ad's outcome
 * to showAdThenLaunch and onSetPauseFinish.
 */
package ads

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.data.repository.UserDataRepository
import app.plugin.VirtualAppHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class InterAdViewModel @Inject constructor(
    private val interAdRepository: InterAdRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val userDataRepository: UserDataRepository
) : BaseRewardViewModel(
    ioDispatcher,
    virtualAppHelper,
    userDataRepository
) {

    override fun launchVirtualAppUseCheck(
        context: Context,
        userId: Int,
        pkg: String,
        onSetPauseFinish: () -> Unit,
        onExit: () -> Unit,
    ) {
        viewModelScope.launch {
            interAdRepository.showBestAd {
                handleAdState(context, userId, pkg, it, onSetPauseFinish)
            }
        }
    }

    fun handleAdState(
        context: Context,
        userId: Int,
        pkg: String,
        state: AdState,
        onSetPauseFinish: () -> Unit,
    ) {
        // Load events and errors are ignored because the repository ends a failed fallback chain
        // with Dismissed, so the launch still goes ahead without an ad.
        when (state) {
            is AdState.Loading, is AdState.Loaded, is AdState.Error -> {
                //do nothing
            }

            is AdState.Dismissed -> {
                showAdThenLaunch(context, userId, pkg)
                // Dismissed also records reward level 0; ShowFailed makes the same two calls
                // without recording a level.
                recordRewardLevel(0)
                onSetPauseFinish()
            }

            is AdState.ShowFailed -> {
                showAdThenLaunch(context, userId, pkg)
                onSetPauseFinish()
            }

            AdState.Rejected, AdState.Clicked, AdState.Shown, AdState.Impression -> {

            }
        }
    }

    /**
     * True when any level holds a loaded ad; it does not start a load.
     */
    fun isAdReady() = interAdRepository.findBestAd() != null
}
