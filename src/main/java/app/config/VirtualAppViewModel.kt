/*
 * Backs a screen that lists apps inside virtual spaces. It turns streams from the repositories,
 * the helper and the monitor into StateFlows that stay collected for five seconds after the last
 * subscriber leaves, and the getters at the bottom expose them. The virtual-app readiness stream
 * gates three of these flows: installed apps, pending install requests and plugin install
 * requests. The two request flows are enriched with system app info on the I/O dispatcher. At
 * construction the class checks the app version over the network, falling back to a saved copy,
 * and it fetches user info each time the stored language value changes.
 */
package app.config

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppVersionControlResp as AppAppVersionControlResp
import app.api.UserInfoQueryResp as AppUserInfoQueryResp
import app.api.AppVersionControlReq
import app.api.UserInfoQueryReq
import com.google.gson.Gson
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import app.crypto.RandomAlphanumeric.generate as commonParams
import config.AppConfig
import kotlinx.datetime.Clock
import account.PluginInstallRequest
import account.RequestInstall
import account.VipLevel
import app.plugin.DeviceInfoHelper
import app.plugin.PluginAppHelper
import app.plugin.SyncManager
import app.plugin.ToastUtils
import app.plugin.VirtualAppHelper
import app.plugin.VirtualAppMonitor
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deviceinfo.InstallingAppInfo
import app.deviceinfo.PluginApkInstallingAppInfo
import app.deviceinfo.isEmptyAppList as hasNoPendingApps
import app.data.DataSource
import app.data.repository.PluginInstallRepository as RequestInstallPluginApkRepository
import app.data.repository.RequestInstallRepository as RequestInstallRespository
import app.data.repository.SpaceInfoRepository as SpaceInfoRespository
import app.data.repository.UserDataRepository
import app.data.repository.AppRepository as VirtualAppInfoRespository
import app.resources.StringIds as StringRes
import app.install.flow.InstallRequestFlow as GetPluginApkInstallTaskUseCase
import app.install.flow.PendingInstallFlow as GetInstallTaskUseCase
import app.install.flow.SysAppCache
import app.space.DefaultSpaces.names as groupedPackages
import app.util.ToastUtil as MessageToast
import app.info.AppState

/**
 * Constructor parameters without private val are used only to build the flows below. Context, the
 * dispatcher and the repositories marked private are also used later by the action methods.
 */
class VirtualAppListViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    syncManager: SyncManager,
    virtualAppInfoRespository: VirtualAppInfoRespository,
    virtualAppMonitor: VirtualAppMonitor,
    private val userDataRepository: UserDataRepository,
    private val virtualAppHelper: VirtualAppHelper,
    getInstallTaskUseCase: GetInstallTaskUseCase,
    getPluginApkInstallTaskUseCase: GetPluginApkInstallTaskUseCase,
    private val requestInstallRespository: RequestInstallRespository,
    private val spaceInfoRespository: SpaceInfoRespository,
    private val pluginApkRequestInstallRespository: RequestInstallPluginApkRepository,
    private val network: DataSource,
) : ViewModel() {

    /**
     * Holds the update dialog state, starting at Hidden. Only observeAppVersion and
     * dismissUpdateDialog write it.
     */
    private val installResultState = MutableStateFlow<AppUpdateState>(AppUpdateState.Hidden)
    val installResultFlow: StateFlow<AppUpdateState> = installResultState

    /**
     * Holds an Int count of apps. It is written as a side effect inside _vappInfoFlow's combine,
     * so it stays 0 until installedAppsFlow is collected and it stops updating once that flow
     * stops.
     */
    private val _isLoadingFlow = MutableStateFlow(0)
    val isLoadingFlow = _isLoadingFlow.asStateFlow()

    /**
     * True only while a clearSpace coroutine is running between its two writes.
     */
    private val _isClearing = MutableStateFlow(false)
    val isClearing: StateFlow<Boolean> = _isClearing

    /**
     * Reports false until the sync setting first emits.
     */
    private val syncStateFlow = syncManager.observeSyncEnabled().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * Inverts readiness. The initial false means the screen is not shown as not ready before the
     * helper's first emission.
     */
    private val _vappNotReadyFlow = virtualAppHelper.observeVirtualApps().map { !it }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * Pairs readiness with the preferences, then joins the per-space app list. For example, if
     * readiness is true and two spaces hold 3 and 2 apps, the count becomes 5, and the state is
     * Ready with the profile's banned value as long as hasNoPendingApps is false.
     */
    private val _vappInfoFlow = combine(
        virtualAppHelper.observeVirtualApps(),
        userDataRepository.getPreferencesFlow(),
        ::Pair
    ).combine(
        virtualAppInfoRespository.observeApps(false, emptyList())
    ) { (isReady, profile), appInfos ->
        val populatedApps = appInfos
        // Publish the number of apps in all spaces
        _isLoadingFlow.value = populatedApps.sumOf { it.appInfos.size }
        // Ready needs the virtual apps to be ready and at least one app in a space. Otherwise the
        // state is Empty, never Loading again.
        if (isReady && !hasNoPendingApps(populatedApps)) {
            InstalledUiState.Ready(profile.banned, populatedApps)
        } else {
            InstalledUiState.Empty
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        InstalledUiState.Loading
    )

    /**
     * Returns Hidden when the virtual apps are not ready or there are no pending installs. It
     * stays Idle until the first combined emission.
     */
    private val _installTaskFlow = virtualAppHelper.observeVirtualApps().combine(
        getInstallTaskUseCase.observePendingInstalls()
    ) { vappInfos, installTasks ->
        if (vappInfos.not() || installTasks.isEmpty()) {
            RequestInstallUiState.Hidden
        } else {
            val installingApps = ArrayList<InstallingAppInfo>()
            withContext(ioDispatcher) {
                for (request in installTasks) {
                    // A request whose package cannot be resolved here is dropped silently, so
                    // Shown can list fewer apps than there are requests.
                    val apkInfo = SysAppCache.getSysAppInfo(context, false, request.pkg)
                    if (apkInfo != null) {
                        installingApps.add(InstallingAppInfo(request, apkInfo))
                    }
                }
            }
            // Oldest request first, by requestTime.
            RequestInstallUiState.Shown(installingApps.sortedBy { it.requestInstall.requestTime })
        }
    }.flowOn(ioDispatcher).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        RequestInstallUiState.Idle,
    )

    /**
     * Starts as Loading. It becomes Empty when the virtual apps are not ready or there are no
     * plugin requests.
     */
    private val _pluginApkInstallTaskFlow = virtualAppHelper.observeVirtualApps().combine(
        getPluginApkInstallTaskUseCase.observeRequests()
    ) { vappInfos, installPluginTaskFlow ->
        if (vappInfos.not() || installPluginTaskFlow.isEmpty()) {
            PluginInstallTaskState.Empty
        } else {
            val installingPlugins = ArrayList<PluginApkInstallingAppInfo>()
            withContext(ioDispatcher) {
                for (request in installPluginTaskFlow) {
                    // Only plugins not installed for the requested ABI are shown as installing.
                    if (!SysAppCache.checkPluginInstalled(context, request.pluginPkg, request.is64Bit)) {
                        val apkInfo = SysAppCache.getSysAppInfo(context, false, request.pkg)
                        if (apkInfo != null) {
                            installingPlugins.add(PluginApkInstallingAppInfo(request, apkInfo))
                        }
                    } else {
                        // The plugin is already present: queue the app (or its whole package group) and drop the plugin request
                        val installRequests = if (groupedPackages().contains(request.pkg)) {
                            groupedPackages().map { packageName ->
                                RequestInstall(request.space, packageName, request.pluginPkg)
                            }
                        } else {
                            listOf(RequestInstall(request.space, request.pkg, request.pluginPkg))
                        }
                        // These writes run inside the flow's transform, so they happen on each
                        // combined emission, and only while pluginTasksFlow is being collected.
                        requestInstallRespository.insertStoredInstalls(installRequests)
                        // Deletion is keyed by pluginPkg only, so every request for that
                        // plugin is removed.
                        pluginApkRequestInstallRespository.deleteRequestInstalls(
                            listOf(PluginInstallRequest(pluginPkg = request.pluginPkg))
                        )
                    }
                }
            }
            // This can be Success with an empty list when every request had its plugin present or
            // could not be resolved. That case is distinct from Empty.
            PluginInstallTaskState.Success(installingPlugins)
        }
    }.flowOn(ioDispatcher).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        PluginInstallTaskState.Loading
    )

    /**
     * The check runs only when the monitor emits. For example, an installTime 1.2 s before the
     * emission gives Changed, while 2 s gives None. A Changed state is not cleared by itself once
     * the window passes.
     */
    private val _vippluginFlow = virtualAppMonitor.observeVirtualAppInfo().map {
        // Only report an app that changed within the last 1.5 seconds
        if (it != null && Clock.System.now() - it.installTime < 1500.milliseconds) {
            AppState.Changed(it)
        } else {
            AppState.None
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppState.None)

    /**
     * These raw flows are not shared through stateIn, so each collector subscribes to the
     * repository separately.
     */
    private val _appInfoFlow = userDataRepository.getVipActiveFlow()

    private val _userDataFlow = userDataRepository.getHasValueFlow()

    /**
     * Starts true before the first emission. After that it is true only when VIP is active and the
     * feature flag is enabled.
     */
    private val isScanningUserState = userDataRepository.getVipActiveFlow().map {
        it && AppConfig.isFeatureEnabled()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        true
    )

    /**
     * Exposes the pluginConfig list from the preferences, starting empty.
     */
    private val appsScanning = userDataRepository.getPreferencesFlow().map { it.pluginConfig }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )

    /**
     * The version check is launched first. distinctUntilChanged still passes the first language
     * value, so collectSyncStatus also runs once at startup, and again on each later change.
     */
    init {
        observeAppVersion()
        // Again on each login (the session token, stored last): the main screen stays under the
        // login page, and its profile card shows the nickname that only the user info carries.
        userDataRepository.getPreferencesFlow().map { it.language }.distinctUntilChanged().onEach { collectSyncStatus() }.launchIn(viewModelScope)
    }

    /**
     * Reads the preferences twice, taking region as the account id and language as the token. A
     * null region becomes empty and ends the call before any network request is made.
     */
    private fun collectSyncStatus(): Job = viewModelScope.launch(ioDispatcher) {
        val accountId = userDataRepository.getPreferencesFlow().first().region ?: ""
        val token = userDataRepository.getPreferencesFlow().first().language ?: ""
        if (accountId.isEmpty()) {
            return@launch
        }
        val response = safeApiCall {
            network.fetchHistory(UserInfoQueryReq(commonParams(), token, accountId, DeviceInfoHelper.uuid))
        }
        // Any code other than 200 shows the response label. Only negative codes also reset the
        // stored preferences first.
        if (response.code != 200) {
            if (response.code < 0) {
                userDataRepository.resetPreferences()
                MessageToast.show(context, response.label)
                return@launch
            }
            MessageToast.show(context, response.label)
            return@launch
        }
        // The cast relies on a 200 response being a user info response. The VIP level and its
        // expiry date are stored together, followed by the nickname.
        val userInfo = (response as AppUserInfoQueryResp).result
        userDataRepository.setSubscription(VipLevel.fromValue(userInfo.vipLevel), userInfo.vipExpireDate)
        userDataRepository.setNickname(userInfo.nickname)
    }

    /**
     * Each call launches a new fetch. On a 200 response the server version code, converted to Int,
     * is compared with the local one: for example, server "120" against local 118 shows the dialog
     * and saves the result as JSON. A code that is not newer sets Hidden and leaves the saved copy
     * unchanged.
     */
    fun observeAppVersion() {
        viewModelScope.launch(ioDispatcher) {
            val response = safeApiCall {
                network.fetchNotice(
                    AppVersionControlReq(commonParams(), DeviceInfoHelper.uuid, AppConfig.channel() ?: "")
                )
            }
            if (response.code == 200) {
                val versionControl = (response as AppAppVersionControlResp).result
                if (versionControl.versionCode.toInt() > AppConfig.versionCode()) {
                    installResultState.value = AppUpdateState.Show(
                        versionControl.versionCode,
                        versionControl.content,
                        versionControl.installLink
                    )
                    userDataRepository.saveAppVersionControl(Gson().toJson(versionControl))
                    return@launch
                }
                installResultState.value = AppUpdateState.Hidden
                return@launch
            }
            // Request failed: fall back to the last saved version control
            if (userDataRepository.getAppVersionControl() == "") {
                installResultState.value = AppUpdateState.Hidden
                return@launch
            }
            val gson = Gson()
            // Parses the JSON written earlier from the same Result type, so a saved copy keeps its
            // version code, content and install link.
            val savedVersionControl = gson.fromJson(
                userDataRepository.getAppVersionControl(),
                AppAppVersionControlResp.Result::class.java
            )
            if (savedVersionControl.versionCode.toInt() > AppConfig.versionCode()) {
                installResultState.value = AppUpdateState.Show(
                    savedVersionControl.versionCode,
                    savedVersionControl.content,
                    savedVersionControl.installLink
                )
            } else {
                installResultState.value = AppUpdateState.Hidden
            }
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, not ioDispatcher. It passes the request's
     * slave, space and pkg to the helper.
     */
    fun installApp(requestInstall: RequestInstall) {
        viewModelScope.launch {
            virtualAppHelper.installApp(requestInstall.slave, requestInstall.space, requestInstall.pkg)
        }
    }

    /**
     * Before the apps are cleared, resets the lock, alias and password on the stored space record.
     * If no record exists, the reset is skipped but the space is still cleared.
     */
    fun clearSpace(userId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _isClearing.value = true
            val spaceInfo = spaceInfoRespository.getSpace(userId)
            if (spaceInfo != null) {
                spaceInfo.locked = false
                spaceInfo.aliasTitle = ""
                spaceInfo.pwd = ""
                spaceInfoRespository.updateSpaces(listOf(spaceInfo))
            }
            virtualAppHelper.clearSpace(userId)
            _isClearing.value = false
        }
    }

    /**
     * Uses the context passed in, not the field, and looks the package up with true. The app
     * launches when isNotCurrentUser is false or the plugin is installed; otherwise nothing
     * happens and no message is shown.
     */
    fun startApp(context: Context, userId: Int, pkg: String) {
        viewModelScope.launch(ioDispatcher) {
            val apkInfo = SysAppCache.getSysAppInfo(context, true, pkg)
            if (apkInfo == null) {
                ToastUtils.showToastSafely(StringRes.appNotFound, 0)
            } else if (!PluginAppHelper.isNotCurrentUser(apkInfo) || PluginAppHelper.isPluginInstalled(context, apkInfo)) {
                virtualAppHelper.launchApp(context, userId, pkg)
            }
        }
    }

    /**
     * Hides the dialog only until observeAppVersion runs again and finds a newer version.
     */
    fun dismissUpdateDialog() {
        installResultState.value = AppUpdateState.Hidden
    }

    /**
     * Each getter returns the same shared StateFlow instance it wraps, so every caller sees one
     * upstream subscription.
     */
    val syncEnabledFlow get() = syncStateFlow

    val vappNotReadyFlow get() = _vappNotReadyFlow

    val pluginTasksFlow get() = _pluginApkInstallTaskFlow

    val installTasksFlow get() = _installTaskFlow

    val virtualAppFlow get() = _vippluginFlow

    val userSettingsFlow get() = _appInfoFlow

    val installedAppsFlow get() = _vappInfoFlow

    val userInfoFlow get() = _userDataFlow

    val userTagsFlow get() = isScanningUserState

    val appInfoFlowFlow get() = appsScanning
}
