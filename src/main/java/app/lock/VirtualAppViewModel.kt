/*
 * Backs the lock screen: it exposes the route arguments as UI state and turns locking on or off
 * for a space or a virtual app. Each toggle runs in viewModelScope, loads the record by id,
 * changes its locked flag and password together, and writes it back through the matching
 * repository.
 */
package app.lock

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AppRepository
import app.data.repository.SpaceInfoRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.decodeRoute

class LockViewModel(
    savedStateHandle: SavedStateHandle,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val virtualAppInfoRespository: AppRepository,
) : ViewModel() {
    // Route arguments decoded from the saved state
    private val navArgs: LockScreenRoute =
        decodeRoute(savedStateHandle, LockScreenRoute::class, emptyMap())
    /**
     * Reads the saved "args" entry, defaulting to the route's list as an array; later writes under
     * that key in the handle emit again.
     */
    private val argsFlow = savedStateHandle.getStateFlow("args", navArgs.args.toTypedArray())

    /**
     * Hidden only until the first args emission; WhileSubscribed(5000) keeps the mapping alive
     * five seconds after the last collector leaves.
     */
    val uiState: StateFlow<LockUiState> = argsFlow.map { args ->
        LockUiState.Shown(args.asList())
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LockUiState.Hidden
        )

    fun disableSpaceLock(spaceId: Int) {
        viewModelScope.launch {
            // A null lookup skips the update; unlocking also blanks the password.
            spaceInfoRespository.getSpace(spaceId)?.let {
                it.locked = false
                it.pwd = ""
                spaceInfoRespository.updateSpaces(listOf(it))
            }
        }
    }

    fun enableSpaceLock(spaceId: Int, newPwd: String) {
        viewModelScope.launch {
            spaceInfoRespository.getSpace(spaceId)?.let {
                it.locked = true
                it.pwd = newPwd
                spaceInfoRespository.updateSpaces(listOf(it))
            }
        }
    }

    fun disableAppLock(appId: Int, pkg: String) {
        viewModelScope.launch {
            virtualAppInfoRespository.getApp(appId, pkg)?.let {
                it.locked = false
                it.pwd = ""
                // Apps are saved through insertApps, not an update call.
                virtualAppInfoRespository.insertApps(listOf(it))
            }
        }
    }

    fun enableAppLock(appId: Int, pkg: String, newPwd: String) {
        viewModelScope.launch {
            virtualAppInfoRespository.getApp(appId, pkg)?.let {
                it.locked = true
                it.pwd = newPwd
                virtualAppInfoRespository.insertApps(listOf(it))
            }
        }
    }
}
