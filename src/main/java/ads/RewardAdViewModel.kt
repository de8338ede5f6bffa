/*
 * Hilt ViewModel that republishes the repository's ad load state as a lifecycle-aware StateFlow
 * for the UI.
 */
package ads

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.plugin.VirtualAppHelper

@HiltViewModel
class RewardAdViewModel @Inject constructor(
    private val rewardAdRepository: RewardAdRepository,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val virtualAppHelper: VirtualAppHelper,

    ) : ViewModel() {
    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for 5 seconds after the last
     * collector leaves, so a quick resubscription does not restart it. Until the first value
     * arrives, collectors see Idle.
     */
    val adState: StateFlow<AdLoadState> = rewardAdRepository.adState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AdLoadState.Idle)


}
