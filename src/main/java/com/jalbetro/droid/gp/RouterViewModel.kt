package com.jalbetro.droid.gp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.plugin.VirtualAppHelper
import app.data.repository.UserDataRepository
import account.UserProfile

/**
 * RouterViewModel — maps the readiness of [VirtualAppHelper] and the user profile
 * from [UserDataRepository] to [RouterState].
 *
 * On creation it also starts [VirtualAppHelper.initialize] on [ioDispatcher].
 */
class RouterViewModel(
    private val userDataRepository: UserDataRepository,
    private val virtualAppHelper: VirtualAppHelper,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * combine emits only after both flows have emitted once, so Idle holds until then; the profile
     * is dropped while not ready. The upstream stays active for 5 seconds after the last collector
     * leaves.
     */
    val uiState: StateFlow<RouterState> = combine(
        virtualAppHelper.isReady,
        userDataRepository.getPreferencesFlow()
    ) { ready, profile ->
        if (ready) {
            RouterState.Success(profile)
        } else {
            RouterState.Idle
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = RouterState.Idle
    )

    /** The name RouterActivity reads. */
    val state get() = uiState

    init {
        // Runs once per ViewModel instance and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            virtualAppHelper.initialize()
        }
    }
}

/** What the router shows: nothing until the engine is ready, then the launch gate for the user. */
sealed interface RouterState {
    data object Idle : RouterState
    data class Success(val profile: UserProfile) : RouterState
}
