/*
 * Backs an app search screen by holding the search text in LiveData and exposing it, with the
 * loading flags, as StateFlows for the UI. Each text change reloads the launcher apps from
 * SysAppCache and filters them by that text into installedApps. Separately, filteredApps matches
 * the text against the repository's app list once the virtual engine reports ready. installApp
 * checks a package through SysAppCache and PluginAppHelper before handing it to VirtualAppHelper.
 */
package app.clone.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import app.data.repository.AppRepository
import app.data.repository.UserDataRepository
import app.deviceinfo.filterByName
import app.info.SystemAppInfo
import app.info.matchesQuery
import app.install.flow.SysAppCache
import app.plugin.PluginAppHelper
import app.plugin.SyncManager
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.resources.StringIds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncManager,
    private val virtualAppHelper: VirtualAppHelper,
    private val virtualAppInfoRespository: AppRepository,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    // 搜索框文本输入状态
    private val searchText = MutableLiveData(TextFieldValue(""))
    /**
     * WhileSubscribed(5000) keeps the upstream collected for five seconds after the last collector
     * leaves, so a quick re-subscribe such as a rotation does not restart it; every stateIn here
     * uses it.
     */
    val searchTextState = searchText.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        TextFieldValue()
    )

    /**
     * True for the span of a reload in updateSearchText; resetSearch sets it true without clearing
     * it, and cancelSearch sets it false.
     */
    val updating = MutableLiveData(false)

    // 是否可以搜索的状态流
    val canSearch = combine(
        updating.asFlow(),
        searchText.asFlow()
    ){ updating, searchText ->
        updating && searchText.text.isNotEmpty()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    // 加载状态
    private val syncing = MutableLiveData(true)  // 初始状态为加载中
    val syncingState = syncing.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        true  // 初始值为 true，显示加载状态
    )

    // 系统已安装应用列表状态流
    private val installedApps = MutableLiveData<List<SystemAppInfo>>(emptyList())
    private val installedAppsFlow = installedApps.asFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    val syncStatus = syncManager.syncStatus()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val userInfo = userDataRepository.getPreferencesFlow()
    val userPrefs = userDataRepository.getVipActiveFlow()

    /**
     * Starts a forced launcher-app query as soon as the model is created, which is why syncing
     * starts true.
     */
    init {
        loadAppsWithProgress()
    }

    fun resetSearch() {
        viewModelScope.launch {
            // True when the value is null or the text is non-empty, so resetting an already empty
            // field does nothing.
            if (searchText.value?.text?.isNotEmpty() != false) {
                updating.value = true
                searchText.value = TextFieldValue("")
                loadInstalledApps()
            }
        }
    }

    fun cancelSearch() {
        viewModelScope.launch {
            updating.value = false
            // Unlike resetSearch, this does not reload installedApps, which keeps the list
            // filtered by the old text.
            searchText.value = TextFieldValue("")
        }
    }

    private suspend fun loadInstalledApps(forceReload: Boolean = false) {
        // Only the query runs on ioDispatcher; filtering and the LiveData write happen back in the
        // calling coroutine's context.
        val allApps = withContext(ioDispatcher) {
            SysAppCache.queryLauncherApps(context, forceReload)
        }
        val filteredApps = allApps.filter {
            // The app's own package is always dropped, and the text is read after the query
            // returns.
            it.pkgName != context.packageName &&
                    it.matchesQuery(searchText.value?.text)
        }
        installedApps.value = filteredApps
    }

    fun loadAppsWithProgress() {
        viewModelScope.launch {
            syncing.value = true  // 开始加载时显示进度
            
            loadInstalledApps(true)
            
            // syncing is cleared only when loadInstalledApps returns normally.
            syncing.value = false  // 加载完成后隐藏进度
        }
    }

    fun updateSearchText(textField: TextFieldValue) {
        viewModelScope.launch {
            // Only the text is compared, so an edit that changes just the selection leaves
            // searchText as it was.
            if (searchText.value?.text != textField.text) {
                updating.value = true
                searchText.value = textField
                loadInstalledApps()
                updating.value = false
            }
        }
    }

    // 搜索栏app列表
    val filteredApps = virtualAppHelper.readyFlow()
        .flatMapLatest { ready ->
            if (!ready) {
                // Until the engine is ready, the result is Empty whatever the search text is.
                flowOf<AppsUiState>(AppsUiState.Empty)
            } else {
                // flatMapLatest cancels this combine whenever readiness changes; until a value is
                // emitted, the state reads Loading.
                combine(
                    searchText.asFlow(),
                    virtualAppInfoRespository.observeApps(false, emptyList())
                ) { searchTextValue, appsStateValue ->
                    if (searchTextValue.text.isEmpty()) {
                        AppsUiState.Empty
                    } else {
                        // Only spaces that still hold a matching app are kept.
                        val filteredApps = appsStateValue
                            .filterByName(searchTextValue.text)
                            .filter { !it.appInfos.isEmpty() }

                        // If filterByName leaves two spaces and one has no appInfos, Success holds
                        // the other one; if both are empty, the state is Empty.
                        if (filteredApps.isNotEmpty()) AppsUiState.Success(filteredApps)
                        else AppsUiState.Empty
                    }
                }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            AppsUiState.Loading
        )

    /**
     * The context parameter shadows the field, so both the lookup and the install use the caller's
     * context.
     */
    fun installApp(context: Context, userId: Int, pkg: String) {
        viewModelScope.launch(ioDispatcher) {
            val info = SysAppCache.getSysAppInfo(context, true, pkg)
            // A failed lookup shows the appInfoNotFound toast and stops before any install.
            if (info == null) {
                ToastUtils.showToastSafely(StringIds.appInfoNotFound, 0)
                return@launch
            }

            // The install goes ahead when isNotCurrentUser is false for the package, or when
            // isPluginInstalled reports true.
            var canInstall = !PluginAppHelper.isNotCurrentUser(info) ||
                    PluginAppHelper.isPluginInstalled(context, info)

            if (!canInstall)
                return@launch

            virtualAppHelper.installPackage(context, userId, pkg)
        }
    }

    /**
     * Emits whether the engine is not ready yet, and starts as false.
     */
    private val appsState = virtualAppHelper.readyFlow()
        .map { isReady -> !isReady }  // 转换逻辑
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = false
        )
}
