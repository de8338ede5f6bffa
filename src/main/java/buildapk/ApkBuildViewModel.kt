package buildapk

import android.content.Context
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.PluginInstallRequest
import app.data.repository.PluginInstallRepository
import app.info.SystemAppInfo
import app.install.flow.SysAppCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The build-APK page for one plugin request (the route's space, pkg and pluginPkg): it walks the
 * build steps and then marks the request as built (plugin status 2), making it if there is none,
 * so the plugin task list offers the APK picker for it. The APK is expected in Downloads as `<pluginPkg>.apk`; the
 * assembling of its bytes is the engine's and not in this tree.
 */
class ApkBuildViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val pluginInstallRepository: PluginInstallRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val space: Int = savedStateHandle["space"] ?: 0
    private val pkg: String = savedStateHandle["pkg"] ?: ""
    private val pluginPkg: String = savedStateHandle["pluginPkg"] ?: ""

    private val buildStatus = MutableStateFlow<ApkBuildUiState>(ApkBuildUiState.Preparing)
    val buildStatusState: StateFlow<ApkBuildUiState> = buildStatus
    val apkSpaceState: StateFlow<Int> = MutableStateFlow(space)
    private val apkPkg = MutableStateFlow<SystemAppInfo?>(null)
    val apkPkgState: StateFlow<SystemAppInfo?> = apkPkg
    /** The built APK's path, or null until the build ends. */
    private val buildResult = MutableStateFlow<String?>(null)
    val buildResultState: StateFlow<String?> = buildResult
    /** Whether the plugin is already installed on the device; null until checked. */
    private val installed = MutableStateFlow<Boolean?>(null)
    val installedFlow: StateFlow<Boolean?> = installed
    /** The text shown before the package name once the build ends: the APK's folder. */
    private val pluginInfo = MutableStateFlow<String?>(null)
    val pluginInfoFlow: StateFlow<String?> = pluginInfo
    val buildInfoState: StateFlow<String> = MutableStateFlow(pluginPkg)

    fun startBuild() {
        viewModelScope.launch {
            buildStatus.value = ApkBuildUiState.Preparing
            val request = withContext(ioDispatcher) {
                apkPkg.value = SysAppCache.getSysAppInfo(context, false, pkg)
                pluginInstallRepository.findRequestInstall(pluginPkg)
            }
            val appInfo = apkPkg.value
            installed.value = appInfo != null && SysAppCache.checkPluginInstalled(context, pluginPkg, appInfo.isArm64)
            buildStatus.value = ApkBuildUiState.Compiling
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            val apk = File(dir, "$pluginPkg.apk")
            buildStatus.value = ApkBuildUiState.Signing
            // Built from the installed-apps list there is no request yet: the build makes it.
            val task = request ?: PluginInstallRequest(space, pkg, pluginPkg = pluginPkg, is64Bit = appInfo?.isArm64 ?: true)
            task.pluginPath = apk.absolutePath
            task.pluginStatus = 2
            withContext(ioDispatcher) { pluginInstallRepository.insertRequestInstalls(listOf(task)) }
            buildStatus.value = ApkBuildUiState.Cleaning
            pluginInfo.value = dir.absolutePath + File.separator
            buildResult.value = apk.absolutePath
        }
    }
}
