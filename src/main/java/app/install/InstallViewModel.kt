/*
 * Holds the state of a screen that lists launcher apps grouped by the first character of their
 * pinyin, with a search box, dialogs and install requests. Construction starts a refreshing load
 * into pendingPlugins, and search edits reload the list from the cache with the current query. The
 * MutableLiveData fields hold the UI state, and each is exposed as a StateFlow that keeps its
 * upstream for five seconds after the last collector leaves. launchPlugin checks the app and
 * either opens a dialog or calls launchInstall, which stores RequestInstall rows through the
 * repository.
 */
package app.install

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.install.flow.SysAppCache
import constants.SystemAppPathConstants
import app.info.SystemAppInfo
import app.info.matchesQuery
import java.util.SortedMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.plugin.PluginAppHelper
import app.plugin.SyncManager
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.data.repository.AppRepository
import app.data.repository.RequestInstallRepository
import account.RequestInstall
import app.resources.StringIds
import app.util2.CollectionUtils

class InstallViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncManager,
    savedStateHandle: SavedStateHandle,
    private val virtualAppHelper: VirtualAppHelper,
    private val virtualAppInfoRespository: AppRepository,
    private val requestInstallRespository: RequestInstallRepository,
) : ViewModel() {
    /**
     * Route arguments decoded from the saved state; they give the fallback values of the three
     * saved-state flows below.
     */
    private val args = savedStateHandle.toRoute<SystemAppListRoute>()

    /**
     * getStateFlow returns the stored value for a key when one exists, and otherwise starts from
     * the route argument.
     */
    val nameFlow = savedStateHandle.getStateFlow("selectedSpace", args.space)
    val selectedSpaceFlow = savedStateHandle.getStateFlow("getIcon", args.isGetIcon)
    val iconFlow = savedStateHandle.getStateFlow("setName", args.setName)

    private val spaceSelectorVisible = MutableLiveData(true)
    private val confirmDialogVisible = MutableLiveData(false)
    private val nameDialogVisible = MutableLiveData(false)
    private val iconDialogVisible = MutableLiveData(false)
    private val textField = MutableLiveData(TextFieldValue(""))
    private val loading = MutableLiveData(false)

    /**
     * Reads false until the sync source emits its first value.
     */
    val syncStateFlow = syncManager.syncState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    /**
     * Enabled only when no load is running and the query is non-empty; for example, loading false
     * with text "ab" gives true, and loading true with any text gives false.
     */
    val submitEnabledFlow =
        combine(loading.asFlow(), textField.asFlow()) { isLoading, input -> !isLoading && input.text.isNotEmpty() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val textFieldFlow = textField.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextFieldValue(""))
    val spaceSelectorVisibleFlow =
        spaceSelectorVisible.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)
    val confirmDialogVisibleFlow =
        confirmDialogVisible.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val nameDialogVisibleFlow =
        nameDialogVisible.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val iconDialogVisibleFlow =
        iconDialogVisible.asFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Replaced as a whole on each load, so collectors see a new map rather than in-place edits.
     */
    private val pendingPlugins =
        MutableStateFlow<SortedMap<Char, List<SystemAppInfo>>>(sortedMapOf())
    val pendingPluginsFlowGetter: StateFlow<SortedMap<Char, List<SystemAppInfo>>> = pendingPlugins

    init {
        // Runs during construction, so a refreshing query starts as soon as the ViewModel is
        // created.
        startSync()
    }

    fun dismissNameDialog() {
        nameDialogVisible.postValue(false)
    }

    fun dismissConfirmDialog() {
        confirmDialogVisible.postValue(false)
    }

    fun dismissIconDialog() {
        iconDialogVisible.postValue(false)
    }

    fun launchInstall(userId: Int, pkg: String, pluginPkg: String? = "") {
        viewModelScope.launch {
            var targetUserId = userId
            // A negative user id means: pick one from the users the package is already installed for
            if (targetUserId < 0) {
                targetUserId = CollectionUtils.firstMismatch(virtualAppHelper.getInstalledUserIds(pkg))
            }
            val appVersion = virtualAppInfoRespository.getApp(targetUserId, pkg)
            // An existing valid record only shows a toast, and no request is written.
            if (appVersion != null && appVersion.valid) {
                ToastUtils.showToastSafely(StringIds.appAlreadyInstalled, 0)
                return@launch
            }
            // If the package is one of the bundled packages, a request is made for every bundled
            // package, each with the same user id and plugin package; otherwise only one request
            // is made.
            val data = if (SystemAppPathConstants.bundledPackages().contains(pkg)) {
                SystemAppPathConstants.bundledPackages().map { RequestInstall(targetUserId, it, pluginPkg.orEmpty()) }
            } else {
                listOf(RequestInstall(targetUserId, pkg, pluginPkg.orEmpty()))
            }
            requestInstallRespository.insertStoredInstalls(data)
        }
    }

    fun startSync() {
        viewModelScope.launch {
            // The values are set directly rather than posted, which works here because
            // viewModelScope dispatches on the main thread, while the load itself runs on
            // ioDispatcher.
            spaceSelectorVisible.value = true
            loadAppList(true)
            spaceSelectorVisible.value = false
        }
    }

    fun updateTextField(textField: TextFieldValue) {
        viewModelScope.launch {
            val old = this@InstallViewModel.textField.value?.text
            // When only the selection or cursor changes, the text is equal, so neither the stored
            // value nor the list is updated.
            if (old != textField.text) {
                loading.value = true
                // This must be set before loadAppList, because the filter reads textField.value
                // for the query.
                this@InstallViewModel.textField.value = textField
                loadAppList(false)
                loading.value = false
            }
        }
    }

    fun launchPlugin(
        userId: Int,
        pkg: String,
        pluginPkg: String,
        navigateToGraph: (SystemAppListRoute.SystemAppListAction) -> Unit,
    ) {
        viewModelScope.launch {
            val sysAppInfo = SysAppCache.getSysAppInfo(context, true, pkg)
            if (sysAppInfo != null) {
                // When the flag equals "1", only the confirm dialog opens; nothing is installed
                // and there is no navigation.
                if (PluginAppHelper.getRequireSecureEnvFlag(pkg) == "1") {
                    confirmDialogVisible.postValue(true)
                    return@launch
                }
                // For another user, the name dialog opens instead of installing.
                if (PluginAppHelper.isNotCurrentUser(sysAppInfo)) {
                    nameDialogVisible.postValue(true)
                } else {
                    // launchInstall starts its own coroutine, so navigation back happens without
                    // waiting for the request rows to be stored.
                    launchInstall(userId, pkg, pluginPkg)
                    navigateToGraph(SystemAppListRoute.SystemAppListAction.Back)
                }
            } else {
                ToastUtils.showToastSafely(StringIds.appNotFound, 0)
            }
        }
    }

    fun clearSearch() {
        viewModelScope.launch {
            val old = textField.value?.text
            // A field that already holds empty text is left alone and causes no reload.
            if (old == null || old.length != 0) {
                loading.value = true
                textField.value = TextFieldValue("")
                loadAppList(false)
                loading.value = false
            }
        }
    }

    /**
     * The list is not reloaded, so pendingPlugins may still hold results filtered by the previous
     * query.
     */
    fun resetTextField() {
        viewModelScope.launch {
            loading.value = false
            textField.value = TextFieldValue("")
        }
    }

    /**
     * refresh is true only from startSync; the search paths pass false.
     */
    private suspend fun loadAppList(refresh: Boolean) {
        withContext(ioDispatcher) {
            pendingPlugins.update {
                // This drops the app's own package and apps that do not match the current query.
                // For example, the keys 'B', '#' and 'A' end up ordered A, B, #.
                SysAppCache.queryLauncherApps(context, refresh).filter { item ->
                    item.pkgName != context.packageName && item.matchesQuery(textField.value?.text)
                }.groupBy { it.pinyin[0] }.toSortedMap { first, second ->
                    // The '#' group always sorts last
                    when {
                        first == '#' -> 1
                        second == '#' -> -1
                        else -> first.compareTo(second)
                    }
                }
            }
        }
    }
}
