package app.virtualapp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.data.repository.AppRepository
import app.data.repository.RequestInstallRepository
import app.data.repository.UserDataRepository
import app.plugin.VirtualAppHelper
import app.util2.Platform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A cloned app's detail page: its record, storage and engine settings, launching it (space 0 for
 * everyone, other spaces for VIP users only), force stop, clearing its cache or data, uninstalling.
 */
class VirtualAppDetailViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    private val virtualAppInfoRespository: AppRepository,
    private val requestInstallRespository: RequestInstallRepository,
    private val virtualAppHelper: VirtualAppHelper,
    private val userDataRepository: UserDataRepository,
) : ViewModel() {

    private val args = savedStateHandle.toRoute<VirtualAppRoute>()

    private val _uiState = MutableStateFlow<VirtualAppDetailUiData?>(null)
    /** Null while loading and once the app is gone. */
    val uiState = _uiState.asStateFlow()

    private val _actions = MutableSharedFlow<VirtualAppRoute.Action>(extraBufferCapacity = 1)
    /** Where the page sends the user: login or recharge when the launch is refused, back after an uninstall. */
    val actions = _actions.asSharedFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            _uiState.value = withContext(ioDispatcher) {
                virtualAppHelper.ensureReady()
                val info = virtualAppInfoRespository.getApp(args.space, args.pkg) ?: return@withContext null
                if (args.forceInstall && !virtualAppHelper.isInstalled(args.space, args.pkg)) {
                    virtualAppHelper.install(info.slave.ifEmpty { null }, args.space, args.pkg)
                }
                val settings = virtualAppHelper.getAppInfo(args.space, args.pkg)
                val slave = settings?.slavePkg ?: info.slave
                val slaveValid = slave.isEmpty() || slave == context.packageName ||
                    runCatching { context.packageManager.getPackageInfo(slave, 0) }.isSuccess
                VirtualAppDetailUiData(
                    is64Bit = Platform.is64Bit(),
                    virtualAppInfo = info,
                    virtualAppStorage = virtualAppHelper.getAppStorage(args.space, args.pkg),
                    virtualAppSettingsWrapper = VirtualAppSettingsWrapper(
                        settings, slaveValid, virtualAppHelper.getAppSource(args.space, args.pkg)?.deviceId ?: "",
                    ),
                )
            }
        }
    }

    fun launch() {
        viewModelScope.launch {
            if (args.space != 0 && userDataRepository.checkVipActive()) {
                // Not VIP: log in first, or recharge when already logged in.
                _actions.emit(
                    if (userDataRepository.getAccountId().isEmpty()) VirtualAppRoute.Action.Login
                    else VirtualAppRoute.Action.GooglePay
                )
                return@launch
            }
            withContext(ioDispatcher) { virtualAppHelper.launchApp(context, args.space, args.pkg, false) }
        }
    }

    fun forceStop() = runAndReload { virtualAppHelper.syncPackage(args.space, args.pkg) }

    fun clearCache() = runAndReload { virtualAppHelper.activatePackage(args.space, args.pkg) }

    fun clearData() = runAndReload { virtualAppHelper.deactivatePackage(args.space, args.pkg) }

    fun uninstall() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                virtualAppHelper.removePackage(args.space, args.pkg)
                virtualAppInfoRespository.getApp(args.space, args.pkg)?.let {
                    virtualAppInfoRespository.deleteApps(listOf(it))
                }
                requestInstallRespository.findStoredInstall(args.space, args.pkg)?.let {
                    requestInstallRespository.deleteStoredInstalls(listOf(it))
                }
            }
            _uiState.value = null
            _actions.emit(VirtualAppRoute.Action.Back)
        }
    }

    private fun runAndReload(action: suspend () -> Unit) {
        viewModelScope.launch {
            withContext(ioDispatcher) { action() }
            load()
        }
    }
}
