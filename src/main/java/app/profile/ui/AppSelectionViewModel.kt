/*
 * Exposes a profile screen's state to the UI as StateFlows built from the user data repository and
 * the sync manager, plus a few toggles held locally. The repository-backed flows are shared with
 * WhileSubscribed(5000), so collection upstream stops five seconds after the last collector leaves
 * and restarts with the next one. installApp does its lookup and install on the injected
 * dispatcher, and updateAppInfos stores a list of apps together with a flag for whether that list
 * is empty.
 */
package app.profile.ui

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.collectIn
import app.data.repository.UserDataRepository
import app.info.SystemAppInfo
import app.install.flow.SysAppCache
import app.plugin.PluginAppHelper
import app.plugin.SyncManager
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.resources.StringIds
import app.util.AppInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The name ModuleScreen gives this view model. */
typealias ModuleViewModel = AppSelectionViewModel

class AppSelectionViewModel(
    syncManager: SyncManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val userDataRepository: UserDataRepository,
    private val virtualAppHelper: VirtualAppHelper
) : ViewModel() {

    /**
     * Reads false until the sync manager emits its first state.
     */
    val syncing: StateFlow<Boolean> = syncManager.getSyncState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Reads Empty until the first profile arrives, then wraps each profile in Success.
     */
    val userApps: StateFlow<ProfileUiState> = userDataRepository.getUserProfileFlow()
        .map { ProfileUiState.Success(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ProfileUiState.Empty
        )

    val settings = userDataRepository.getSettings()
    val session = userDataRepository.getSession()

    /**
     * Starts as true, so enabled reads true before the session emits, even if it later turns
     * false. AppInfo.isReady is read only when the session emits, so a change to it alone does not
     * produce a new value.
     */
    val enabled: StateFlow<Boolean> = userDataRepository.getSession()
        .map { login -> login && AppInfo.isReady }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    // An option is available when it needs no level and the profile has a region,
    // or when the profile's VIP level reaches the option's required level
    val selectableApps: Flow<List<AppOption>> = userDataRepository.getUserProfileFlow()
        .map { profile ->
            AppOption.getAll().onEach { option ->
                val isRegionAllowed = option.requiredLevel == 0 && !profile.region.isNullOrEmpty()
                // For example, a VIP level of 2 passes options that require levels 0, 1 or 2 and
                // fails an option that requires level 3.
                val isVipAllowed = profile.vipLevel.level >= option.requiredLevel
                // isAvailable is written onto each object returned by getAll before the filter
                // runs.
                option.isAvailable = isRegionAllowed || isVipAllowed
            }.filter { it.isAvailable } // Keep only currently available ones
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _expanded = MutableStateFlow(false)
    val expanded: StateFlow<Boolean> = _expanded.asStateFlow()

    private val _showDialog = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = _showDialog.asStateFlow()

    private val _hasApps = MutableStateFlow(false)
    val hasApps: StateFlow<Boolean> = _hasApps.asStateFlow()

    private val _appInfos = MutableStateFlow<List<SystemAppInfo>>(emptyList())
    val appInfos: StateFlow<List<SystemAppInfo>> = _appInfos.asStateFlow()

    fun installApp(context: Context, userId: Int, pkg: String) {
        viewModelScope.launch(ioDispatcher) {
            // A null result skips the install and shows the not-found toast instead.
            val systemAppInfo = SysAppCache.getSysAppInfo(context, true, pkg)
            systemAppInfo?.let {
                // The install goes ahead when the app belongs to the current user, or when the
                // plugin is installed; if neither holds, nothing happens and no toast is shown.
                if (!PluginAppHelper.isNotCurrentUser(it) || PluginAppHelper.isPluginInstalled(
                        context,
                        it
                    )
                ) {
                    virtualAppHelper.installApp(context, userId, pkg)
                }
            } ?: ToastUtils.showToastSafely(
                StringIds.appInfoNotFound,
                Toast.LENGTH_SHORT
            )
        }
    }

    fun updateAppInfos(appInfos: List<SystemAppInfo>) {
        _appInfos.value = appInfos
        // hasApps tracks whether the list is empty, so an empty list sets it false and a list of
        // three apps sets it true.
        if (appInfos.isEmpty()) {
            _hasApps.collectIn(false)
        } else {
            _hasApps.collectIn(true)
        }
    }

    fun toggleExpanded() {
        // The new value is the negation of the value read at the time of the call.
        _expanded.collectIn(!_expanded.value)
    }

    fun toggleShowDialog() {
        _showDialog.collectIn(!_showDialog.value)
    }
}
