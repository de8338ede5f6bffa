package welcome

import account.RequestInstall
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppPopularAppListReq
import app.api.AppPopularAppListResp
import app.data.DataSource
import app.data.repository.StoredInstallRepository
import app.data.repository.UserDataRepository
import app.deviceinfo.FollowedAppInfo
import app.install.flow.SysAppCache
import app.plugin.DeviceInfoHelper
import app.sync.SyncTokenStoreFactory
import app.ui.compose.stateInWhileSubscribed
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.crypto.RandomAlphanumeric.generate as commonParams

/**
 * The welcome guide shown after privacy on first run: the server's popular apps that this device
 * has installed, each of which the user may pick. Done queues the picked apps for install into the
 * first space and stores that the guide was shown. The list is read once the installed-apps
 * permission is granted.
 */
class PluginListViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncTokenStoreFactory,
    private val userDataRepository: UserDataRepository,
    private val network: DataSource,
    private val requestInstallRespository: StoredInstallRepository,
) : ViewModel() {

    private val _permissionGranted = MutableStateFlow(false)
    val permissionGranted: StateFlow<Boolean> = _permissionGranted.asStateFlow()

    /** The permission is still refused after the system dialog: the screen offers it again. */
    val shouldShowPermissionSnackbar: Boolean get() = !_permissionGranted.value

    private val _hotAppsState = MutableStateFlow<HotAppsState>(HotAppsState.Loading)
    val hotAppsState: StateFlow<HotAppsState> = _hotAppsState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The text beside the refresh button: why the list could not be read, else empty. */
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    val syncState: StateFlow<Boolean> = syncManager.syncState().stateInWhileSubscribed(viewModelScope, false)

    /** Re-reads [permission]; the list is loaded the first time it is granted. */
    fun setInstallPermission(permission: String) {
        val granted = try {
            context.packageManager.getPermissionInfo(permission, 0)
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: PackageManager.NameNotFoundException) {
            // A system that doesn't define the permission lets every app see the installed apps.
            true
        }
        val first = granted && !_permissionGranted.value
        _permissionGranted.value = granted
        if (first) reloadSuggestions()
    }

    fun reloadSuggestions() {
        viewModelScope.launch(ioDispatcher) {
            _isLoading.value = true
            val response = safeApiCall {
                network.fetchSubscription(
                    AppPopularAppListReq(commonParams(), DeviceInfoHelper.uuid, DeviceInfoHelper.countryCode)
                )
            }
            val pkgs = if (response.code == 200) {
                (response as AppPopularAppListResp).resultList.result.map { it.pkgName }.distinct()
            } else {
                emptyList()
            }
            _searchQuery.value = if (response.code == 200) "" else response.label
            // Apps picked before the reload stay picked.
            val picked = followedPkgs()
            val hotApps = pkgs.mapNotNull { SysAppCache.getSysAppInfo(context, false, it) }
                .map { FollowedAppInfo(it.pkgName in picked, it) }
            _hotAppsState.value = HotAppsState.Shown(hotApps)
            _isLoading.value = false
        }
    }

    fun updateHotPkgSelection(pkg: String, followed: Boolean) {
        _hotAppsState.update { state ->
            if (state !is HotAppsState.Shown) state
            else HotAppsState.Shown(state.hotApps.map { if (it.appInfo.pkgName == pkg) it.copy(followed = followed) else it })
        }
    }

    fun dismissOnboarding() {
        val picked = followedPkgs()
        _hotAppsState.value = HotAppsState.NotShown
        viewModelScope.launch(ioDispatcher) {
            requestInstallRespository.insertStoredInstalls(picked.map { RequestInstall(0, it) })
            userDataRepository.setAutoRenew(true)
        }
    }

    private fun followedPkgs(): List<String> =
        (_hotAppsState.value as? HotAppsState.Shown)?.hotApps.orEmpty().filter { it.followed }.map { it.appInfo.pkgName }
}
