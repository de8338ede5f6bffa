/*
 * Keeps the ad load state in a private mutable flow that starts at Idle and exposes it read-only
 * as adState.
 */
package ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RewardAdRepository {
    /**
     * SupervisorJob lets one failed child coroutine fail without cancelling the others in this
     * scope.
     */
    private val adScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val _adState = MutableStateFlow<AdLoadState>(AdLoadState.Idle)
    val adState: StateFlow<AdLoadState> = _adState

    companion object

}
