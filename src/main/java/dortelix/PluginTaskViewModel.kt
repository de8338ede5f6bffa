/*
 * Turns pending plugin install requests into screen state and acts on taps on single items.
 * pluginTasks combines the virtual listen-mode flag with the request flow and resolves each
 * request's package through SysAppCache on ioDispatcher. It exposes the result as a StateFlow that
 * starts at Loading. handleInstallingAppInfo branches on the request's pluginStatus, either
 * opening the system document picker for APK files or passing an ApkBuild event to the navigation
 * callback. installPluginApk stores a new install request for the item's plugin package.
 */
package dortelix

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.PluginInstallRequest
import app.install.flow.InstallRequestFlow
import app.install.flow.SysAppCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deviceinfo.PluginApkInstallingAppInfo
import app.plugin.VirtualAppHelper
import app.data.repository.AppRepository
import app.data.repository.PluginInstallRepository
import config.PluginTaskUiState as UiState

class PluginTaskViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val virtualAppHelper: VirtualAppHelper,
    private val virtualAppInfoRespository: AppRepository,
    getPluginApkInstallTaskUseCase: InstallRequestFlow,
    private val pluginApkRequestInstallRespository: PluginInstallRepository
) : ViewModel() {
    private val loading = MutableLiveData(true)

    /**
     * This recomputes whenever the listen-mode flag or the request list emits, and combine waits
     * until both have emitted once, so Loading stays until then. With WhileSubscribed(5_000L), the
     * upstream keeps running for five seconds after the last collector leaves, so a quick
     * resubscribe reuses it instead of restarting it.
     */
    private val pluginTasks = combine(
        virtualAppHelper.observeVirtualListenMode(),
        getPluginApkInstallTaskUseCase.observeRequests()
    ) { virtualListenMode, requestPluginInstallList ->
        if (!virtualListenMode || requestPluginInstallList.isEmpty()) {
            return@combine UiState.Empty
        }

        val pluginApkInstallingAppList = mutableListOf<PluginApkInstallingAppInfo>()
        withContext(ioDispatcher) {
            requestPluginInstallList.forEach {
                val sysInfo = SysAppCache.getSysAppInfo(
                    context,
                    false,
                    it.pkg
                )

                // Requests whose package SysAppCache cannot resolve are dropped, so three requests
                // with one unknown package give a Content of two items, and Content can even hold
                // an empty list.
                if (sysInfo != null) {
                    pluginApkInstallingAppList.add(
                        PluginApkInstallingAppInfo(
                            requestPluginInstall = it,
                            sysAppInfo = sysInfo
                        )
                    )
                }
            }
        }
        UiState.Content(pluginApkInstallingAppList)
    }.flowOn(ioDispatcher).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = UiState.Loading
    )

    fun getPluginTasks() = pluginTasks

    fun handleInstallingAppInfo(
        pluginApkInstallingAppInfo: PluginApkInstallingAppInfo,
        navigateToGraph: (PluginTaskScreenRoute.PluginTaskEvent) -> Unit
    ) {
        // Only statuses 2 and 1 lead anywhere, and a tap on an item with any other status does
        // nothing.
        if (pluginApkInstallingAppInfo.requestPluginInstall.pluginStatus == 2) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/vnd.android.package-archive"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Suggests the Downloads folder as the picker's start location.
                    putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS))
                }
                // The context is not known to be an Activity, and starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        } else if (pluginApkInstallingAppInfo.requestPluginInstall.pluginStatus == 1) {
            navigateToGraph(PluginTaskScreenRoute.PluginTaskEvent.ApkBuild(
                pluginApkInstallingAppInfo.requestPluginInstall.space,
                pluginApkInstallingAppInfo.requestPluginInstall.pkg,
                pluginApkInstallingAppInfo.requestPluginInstall.pluginPkg
            ))
        }
    }

    fun installPluginApk(pluginApkInstallingAppInfo: PluginApkInstallingAppInfo) {
        viewModelScope.launch {
            // This runs in viewModelScope, so the insert is cancelled if the ViewModel is cleared
            // first, and only pluginPkg is set on the new request.
            pluginApkRequestInstallRespository.insertRequestInstalls(listOf(PluginInstallRequest(pluginPkg =
                pluginApkInstallingAppInfo.requestPluginInstall.pluginPkg)))
        }
    }
}
