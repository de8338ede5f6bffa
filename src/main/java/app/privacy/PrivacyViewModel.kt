/*
 * Maps the repository's user profile stream to screen states and sends consent changes back to the
 * repository. Each UserProfile becomes a Success holding its account id and enabled flag. stateIn
 * starts at Loading and keeps upstream collected for 5 seconds after the last subscriber leaves.
 */
package app.privacy

import account.UserProfile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.data.repository.UserDataRepository
import kotlin.time.Duration.Companion.seconds

class PrivacyViewModel(
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    val state = UserPrivacyFlow(userDataRepository.userProfileFlow()).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        initialValue = PrivacyScreenState.Loading,
    )

    private class UserPrivacyFlow(
        private val flow: Flow<UserProfile>,
    ) : Flow<PrivacyScreenState> {
        // Nothing is emitted before upstream emits, so a profile flow that never emits leaves
        // state at Loading.
        override suspend fun collect(collector: FlowCollector<PrivacyScreenState>) =
            flow.collect { userProfile ->
                collector.emit(
                    PrivacyScreenState.Success(
                        userPrivacy = UserPrivacy(
                            userProfile.accountId,
                            userProfile.enabled,
                        ),
                    ),
                )
            }
    }

    fun setPrivacyConsent(
        versionId: Int,
        agree: Boolean,
    ) {
        // The update runs in viewModelScope and is not awaited, so the caller returns at once; the
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            userDataRepository.updatePrivacy(versionId, agree)
        }
    }
}
