/*
 * Works out which virtual app to open from the space and pkg navigation arguments, installs it
 * into that space when needed, and exposes the outcome as launchResultFlow. Those arguments are
 * combined with the helper's ready flag, and each emission looks up the app. On success it also
 * pushes the index and package into indexStateFlow and pkgStateFlow. User account flows come
 * straight from UserDataRepository, and observeUserData refreshes them. launchApp runs the actual
 * launch on the IO dispatcher after checking the system app info.
 */
package qualanix

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.StringIds
import app.install.flow.SysAppCache
import app.data.repository.UserDataRepository
import app.data.repository.AppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper

class QualaNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val virtualAppHelper: VirtualAppHelper,
    private val virtualAppInfoRespository: AppRepository,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {
    /**
     * When the argument is absent this defaults to "-1", which parses as -1 rather than null, so
     * it still reaches getApp.
     */
    private val _space = savedStateHandle.getStateFlow("space", "-1")

    val userInfoFlow = userDataRepository.getHasValueFlow()
    val userStateFlow = userDataRepository.getVipActiveFlow()
    val statusFlow = userDataRepository.getPreferencesFlow().map { it.daysLeft }

    private val _index = MutableStateFlow(0)

    val indexStateFlow =
        _index
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                0
            )

    private val _pkg = MutableStateFlow("")
    val pkgStateFlow =
        _pkg
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                ""
            )

    private val _pkgArg = savedStateHandle.getStateFlow("pkg", "")

    val launchResultFlow: StateFlow<LaunchResult> =
        _space.combine(_pkgArg) { space, pkgArg ->
            space to pkgArg
        }.combine(virtualAppHelper.readyFlow()) { k, vis ->
            val (space, pkgArg) = k
            // A space argument that is not numeric ends as Missing.
            val index = space.toIntOrNull() ?: return@combine LaunchResult.Missing
            // Until the helper reports ready, the result stays Idle instead of Missing.
            if (!vis) return@combine LaunchResult.Idle
            val info = virtualAppInfoRespository.getApp(index, pkgArg)
            // installs the app into the space when it is not there yet
            val exist =
            info?.run {
                virtualAppHelper.isInstalled(index, pkgArg) ||
                    virtualAppHelper.install(slave, index, pkgArg)
            } ?: false
            // A null info and a failed install both end here as Missing.
            if (!exist) return@combine LaunchResult.Missing
            // These emits run inside the combine transform, so the index and package flows change
            // only on a Success.
            _index.emit(index)
            _pkg.emit(pkgArg)
            // info!! cannot throw here, because a null info has already returned Missing above.
            LaunchResult.Success(info!!)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            LaunchResult.Idle,
        )

    fun observeUserData() {
        // This is fire-and-forget on viewModelScope: nothing is returned, and the refresh is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            userDataRepository.refreshStatus()
        }
    }

    fun launchApp(context: Context, index: Int, pkg: String) {
        viewModelScope.launch(ioDispatcher) {
            // forceRefresh forces a fresh lookup; with no system info for pkg, a toast is shown
            // instead of launching.
            SysAppCache.getSysAppInfo(context = context, forceRefresh = true, pkg = pkg)
                ?.run {
                    virtualAppHelper.launchApp(context, index, pkg, false)
                }
                ?: ToastUtils.showToastSafely(StringIds._just_a_minute_brave_guy, 0)
        }
    }

}
