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

class VirtualAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val virtualAppInfoRespository: AppRepository,
) : ViewModel() {
    // Route arguments decoded from the saved state
    private val navArgs: LockScreenRoute =
        decodeRoute(savedStateHandle, LockScreenRoute::class, emptyMap())
    private val argsFlow = savedStateHandle.getStateFlow("args", navArgs.args.toTypedArray())

    val uiState: StateFlow<LockUiState> = argsFlow.map { args ->
        LockUiState.Success(args.asList())
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LockUiState.Loading
        )

    fun disableSpaceLock(spaceId: Int) {
        viewModelScope.launch {
            spaceInfoRespository.getSpaceInfo(spaceId)?.let {
                it.isLocked = false
                it.pwd = ""
                spaceInfoRespository.updateSpaceInfos(listOf(it))
            }
        }
    }

    fun enableSpaceLock(spaceId: Int, newPwd: String) {
        viewModelScope.launch {
            spaceInfoRespository.getSpaceInfo(spaceId)?.let {
                it.isLocked = true
                it.pwd = newPwd
                spaceInfoRespository.updateSpaceInfos(listOf(it))
            }
        }
    }

    fun disableAppLock(appId: Int, pkg: String) {
        viewModelScope.launch {
            virtualAppInfoRespository.getVirtualAppInfo(appId, pkg)?.let {
                it.isLocked = false
                it.pwd = ""
                virtualAppInfoRespository.updateVirtualAppInfos(listOf(it))
            }
        }
    }

    fun enableAppLock(appId: Int, pkg: String, newPwd: String) {
        viewModelScope.launch {
            virtualAppInfoRespository.getVirtualAppInfo(appId, pkg)?.let {
                it.isLocked = true
                it.pwd = newPwd
                virtualAppInfoRespository.updateVirtualAppInfos(listOf(it))
            }
        }
    }
}
