/*
 * Holds the state and actions for a screen that shows one space: its info, its apps, its pending
 * installs and a search field. The selected space id comes from the navigation route through
 * SavedStateHandle, and the search text lives in a LiveData. Most public flows combine these with
 * the helper's ready flag and the repositories, use flatMapLatest to switch to the latest space,
 * and are shared with stateIn while subscribed, plus five seconds. Actions launch on
 * viewModelScope and move package and file work to ioDispatcher. The loading flag is set by
 * resetSaveFlag and cleared by saveAppOrder, so the two are meant to be called as a pair.
 */
package app.space

import account.RequestInstall
import account.SpaceInfo
import account.SpaceInfoState
import android.content.Context
import android.os.Build
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.config.AppListState
import app.config.RequestInstallUiState
import app.data.repository.AppRepository
import app.data.repository.SpaceInfoRepository
import app.data.repository.UserDataRepository
import app.deviceinfo.InstallingAppInfo
import app.deviceinfo.filterByName
import app.info.AppState
import app.info.VirtualAppInfo
import app.install.flow.PendingInstallFlow
import app.install.flow.SysAppCache
import app.plugin.PluginAppHelper
import app.plugin.SyncManager
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.plugin.VirtualAppMonitor
import app.resources.StringIds
import time.Clock
import app.util.StringResources
import app.util2.CopyFlags
import app.util2.DeviceAbi
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SpaceViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncManager,
    private val virtualAppInfoRespository: AppRepository,
    savedStateHandle: SavedStateHandle,
    virtualAppMonitor: VirtualAppMonitor,
    private val spaceInfoRespository: SpaceInfoRepository,
    private val virtualAppHelper: VirtualAppHelper,
    getInstallTaskUseCase: PendingInstallFlow,
    private val userDataRepository: UserDataRepository
) : ViewModel() {


    /**
     * The decoded route supplies only the fallback space id for selectedSpaceState.
     */
    private val navArgs = savedStateHandle.toRoute<SpaceDetailScreenRoute>()


    /**
     * Reads the "selectedSpace" key and falls back to the route's space when the key is unset;
     * writing that key in the handle re-targets every flow built on this one.
     */
    private val selectedSpaceState =
        savedStateHandle.getStateFlow("selectedSpace", navArgs.space)

    /**
     * Starts false, becomes true in resetSaveFlag and returns to false when saveAppOrder finishes.
     */
    private val loadingLiveData = MutableLiveData(false)
    /**
     * The single source of search text, changed only by updateSearchText, clearSearch and
     * resetSearch, and read by several flows below.
     */
    private val textFieldLiveData = MutableLiveData(TextFieldValue())

    /**
     * Reports true until the sync manager emits its first value.
     */
    val syncStateFlow = syncManager.syncState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val loadingFlow = loadingLiveData.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Exposes the current search field value as it stands, starting from an empty TextFieldValue.
     */
    val filteredAppsFlow = textFieldLiveData.asFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextFieldValue())

    /**
     * Inverts the helper's ready flag, so it is true while the helper is not ready and it starts
     * true.
     */
    val virtualAppState = virtualAppHelper.readyFlow().map(Boolean::not)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * A new space id cancels the previous observation, and nulls are dropped, so the state stays
     * Loading until a first non-null space arrives.
     */
    val spaceInfoFlow = selectedSpaceState.flatMapLatest { spaceId ->
        spaceInfoRespository.observeSpace(spaceId).filterNotNull()
            .map { SpaceInfoState.Success(it) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SpaceInfoState.Loading)

    val userSpacesFlow = userDataRepository.getVipActiveStateFlow()

    val userDataFlow = userDataRepository.getHasValueFlow()

    // Reports a recent app change only while the search field is empty and the change is under 1.5 s old.
    val installedStateFlow = combine(
        textFieldLiveData.asFlow(),
        virtualAppMonitor.changes()
    ) { query, changeInfo ->
        if (query.text.isEmpty() && changeInfo != null &&
            Clock.now() - changeInfo.installTime < 1500.milliseconds
        ) {
            AppState.Changed(changeInfo)
        } else {
            AppState.None
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppState.None)

    /**
     * Starts as Idle and becomes Hidden when the helper is not ready, the space id is negative
     * (for example -1), or no installs are pending for the space.
     */
    val installFlow = combine(
        selectedSpaceState,
        virtualAppHelper.readyFlow(),
        ::Pair
    ).flatMapLatest { (spaceId, isReady) ->
        if (isReady && spaceId >= 0) {
            getInstallTaskUseCase.observePendingInstalls(spaceId).transform<_, RequestInstallUiState> {
                if (it.isEmpty()) {
                    emit(RequestInstallUiState.Hidden)
                } else {
                    val results = mutableListOf<InstallingAppInfo>()
                    // Package lookups run on ioDispatcher, and packages with no system info are
                    // skipped, so Shown can hold fewer entries than are pending, even none.
                    withContext(ioDispatcher) {
                        it.forEach { info ->
                            val sysAppInfo = SysAppCache.getSysAppInfo(
                                context, false, info.pkg
                            )
                            if (sysAppInfo != null) {
                                results.add(InstallingAppInfo(info, sysAppInfo))
                            }
                        }
                    }
                    emit(RequestInstallUiState.Shown(results))
                }
            }
        } else {
            flowOf(RequestInstallUiState.Hidden)
        }
    }.flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RequestInstallUiState.Idle)

    /**
     * Re-filters by name whenever the search text or the space's app data changes; it is Loading
     * at first and Empty when the helper is not ready, the id is negative or no app matches.
     */
    val virtualAppFlow = combine(
        selectedSpaceState,
        virtualAppHelper.readyFlow(),
        ::Pair
    ).flatMapLatest { (spaceId, isReady) ->
        if (isReady && spaceId >= 0) {
            combine(
                textFieldLiveData.asFlow(),
                virtualAppInfoRespository.observeApps(true, listOf(spaceId))
            ) { textField, data ->
                val filteredApps = data.filterByName(textField.text)
                if (filteredApps.isNotEmpty()) {
                    AppListState.Success(false, filteredApps)
                } else {
                    AppListState.Empty
                }
            }
        } else {
            flowOf(AppListState.Empty)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppListState.Loading)

    // True unless every default package is present in the first app group.
    val showAddTip = virtualAppFlow.map { result ->
        result.let { success ->
            if (success is AppListState.Success) {
                val apps = success.data.getOrNull(0)?.appInfos ?: emptyList()
                DefaultSpaces.names().any { required ->
                    apps.none { app -> app.packageName == required }
                }
            } else {
                // Loading and Empty results also show the tip.
                true
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * The local context parameter shadows the field. A package missing from the device triggers a
     * toast. A package that is present is installed into space index only if isNotCurrentUser is
     * false or its plugin is installed; otherwise nothing happens and no message is shown.
     */
    fun installPackage(context: Context, index: Int, pkg: String) {
        viewModelScope.launch(ioDispatcher) {
            val sysAppInfo = SysAppCache.getSysAppInfo(context, true, pkg)
            if (sysAppInfo == null) {
                ToastUtils.showToastSafely(StringIds.appNotInstalled, 0)
            } else {
                if (!PluginAppHelper.isNotCurrentUser(sysAppInfo) ||
                    PluginAppHelper.isPluginInstalled(context, sysAppInfo)
                ) {
                    virtualAppHelper.installInSpace(context, index, pkg)
                }
            }
        }
    }

    /**
     * For each default package, copies from a folder under the parent of filesDir named after the
     * package and the SDK level; with SDK 34 and name X, that is .gms/resource/assets/X-34.
     */
    fun copyAssets(index: Int) {
        viewModelScope.launch(ioDispatcher) {
            val sdk = Build.VERSION.SDK_INT
            val info = File(context.filesDir.parentFile, ".gms/resource")
            DefaultSpaces.names().forEach {
                virtualAppHelper.copyAssetsTo(
                    context.packageName, File(info, "assets/$it-$sdk").absolutePath,
                    CopyFlags.EXTRA or CopyFlags.BASE, index
                )
            }
        }
    }

    /**
     * Checks every default package before installing any of them. The first failure shows a
     * message and returns from the coroutine, so this method never installs part of the set.
     */
    fun updateAppsAndVerify(index: Int) {
        viewModelScope.launch(ioDispatcher) {

            DefaultSpaces.names().forEach {
                val installedInfo = SysAppCache.getSysAppInfo(context, true, it)
                if (installedInfo == null) {
                    Notifier.showMessage(context, StringResources.getString(StringIds.resourceCheckFailed))
                    return@launch
                }

                // The false flag selects the container-side lookup, as opposed to the device
                // lookup just above.
                val containerInfo = SysAppCache.getSysAppInfo(context, false, it)
                // The container copy must exist and match the device ABI, or verification fails.
                if (containerInfo == null || containerInfo.isArm64 != DeviceAbi.isArm64) {
                    Notifier.showMessage(context, StringResources.getString(StringIds.resourceCheckFailed))
                    return@launch
                }
            }

            DefaultSpaces.names().forEach {
                virtualAppHelper.install("", index, it)
            }
        }
    }

    /**
     * The default title is formatted with space + 1, so space 0 is compared against the title
     * formatted with 1. A match clears the alias so the default title shows. The passed object is
     * changed in place and then persisted.
     */
    fun renameSpace(spaceInfo: SpaceInfo, newTitle: String) {
        viewModelScope.launch {
            if (StringResources.getFormattedString(
                    StringIds.defaultSpaceTitle,
                    spaceInfo.space + 1
                ) == newTitle
            ) {
                spaceInfo.aliasTitle = ""
            } else {
                spaceInfo.aliasTitle = newTitle
            }
            spaceInfoRespository.updateSpaces(listOf(spaceInfo))
        }
    }

    /**
     * Only calls removeFromSpace for each default package on ioDispatcher; no repository update
     * happens here.
     */
    fun deleteSpace(index: Int) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                DefaultSpaces.names().forEach {
                    virtualAppHelper.removeFromSpace(index, it)
                }
            }
        }
    }

    /**
     * Marks a save as in progress until saveAppOrder clears it.
     */
    fun resetSaveFlag() {
        viewModelScope.launch {
            loadingLiveData.value = true
        }
    }

    /**
     * An empty list skips the write but still clears the loading flag.
     */
    fun saveAppOrder(newOrdered: List<VirtualAppInfo>) {
        viewModelScope.launch {
            if (newOrdered.isNotEmpty()) {
                withContext(ioDispatcher) {
                    virtualAppInfoRespository.insertAppSpaces(newOrdered)
                }
            }
            loadingLiveData.value = false
        }
    }

    /**
     * Flips hide on the passed object in place, then persists it.
     */
    fun toggleSpaceEnabled(spaceInfo: SpaceInfo) {
        viewModelScope.launch {
            spaceInfo.hide = !spaceInfo.hide
            spaceInfoRespository.updateSpaces(listOf(spaceInfo))
        }
    }

    /**
     * Assigns only when the text differs, so changes to the cursor or selection alone emit nothing
     * downstream.
     */
    fun updateSearchText(textField: TextFieldValue) {
        viewModelScope.launch {
            if (textFieldLiveData.value?.text != textField.text) {
                textFieldLiveData.value = textField
            }
        }
    }

    /**
     * Passes the request's slave, space and pkg straight to the helper.
     */
    fun requestInstall(requestInstall: RequestInstall) {
        viewModelScope.launch {
            virtualAppHelper.install(
                requestInstall.slave,
                requestInstall.space,
                requestInstall.pkg
            )
        }
    }

    fun clearSearch() {
        viewModelScope.launch {
            // The check is true when the value is null or its text is non-empty, so an already
            // empty field is left as is.
            if (textFieldLiveData.value?.text?.isNotEmpty() != false) {
                textFieldLiveData.value = TextFieldValue()
            }
        }
    }

    /**
     * Unlike clearSearch, always assigns, so observers get a new empty value even when the field
     * is already empty.
     */
    fun resetSearch() {
        viewModelScope.launch {
            textFieldLiveData.value = TextFieldValue()
        }
    }
}
