package app.plugin

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * The engine as the view models call it: each name below is the one a caller uses for a
 * [VirtualAppService] operation.
 */
interface VirtualAppHelper : VirtualAppService {
    // engine ready
    val isReady: Flow<Boolean> get() = getStateFlow()
    fun readyFlow() = getStateFlow()
    fun isReadyFlow() = getStateFlow()
    fun observeReady() = getStateFlow()
    fun observeVirtualApps() = getStateFlow()
    fun statusFlow() = getStateFlow()
    fun observeVirtualListenMode() = getStateFlow()

    // ops 4 and 5, then ready
    suspend fun initialize() = markReady()
    suspend fun refresh() = markReady()
    suspend fun refreshAds() = markReady()
    suspend fun prepare() = markReady()
    suspend fun ensureReady() = markReady()

    suspend fun getSpaceList() = getUserIds()
    suspend fun userIds() = getUserIds()
    suspend fun getPackageList(space: Int) = getPackageNames(space)
    suspend fun appNamesOf(space: Int) = getPackageNames(space)
    suspend fun installedApps(space: Int) = queryAppMap(space)
    suspend fun getInstalledPackages(space: Int) = queryAppMap(space)
    suspend fun getInstalledUserIds(pkg: String) = getUserIdsForPackage(pkg)
    suspend fun getAppSize(pid: Int, space: Int) = getCacheSize(pid, space)
    suspend fun getAppStorage(space: Int, pkg: String) = getStorageInfo(space, pkg)
    suspend fun isInstalled(space: Int, pkg: String) = isAppFrozen(space, pkg)
    suspend fun hasApp(space: Int, pkg: String) = isAppFrozen(space, pkg)
    suspend fun queryIntentApps(context: Context, intent: Intent) = queryInstallableApps(context, intent)

    // op 9 from an installed package, op 10 from a file
    suspend fun install(slave: String?, space: Int, pkg: String, isSystemApp: Boolean = false) =
        updateAppVisibility(slave, space, pkg, isSystemApp)
    suspend fun installApp(slave: String?, space: Int, pkg: String) = updateAppVisibility(slave, space, pkg, false)
    suspend fun saveApp(packageName: String, userId: Int, appName: String, isValid: Boolean) =
        updateAppVisibility(null, userId, packageName, isValid)
    suspend fun copyAssetsTo(hostPkg: String, apkPath: String, flags: Int, space: Int) =
        copyAppData(hostPkg, apkPath, flags, space)

    // launch: through the launch gate (RouterActivity), which launches again with reLaunch = false
    suspend fun launchApp(context: Context?, space: Int, pkg: String, reLaunch: Boolean = true) =
        launchPackage(context, space, pkg, reLaunch)
    suspend fun installInSpace(context: Context, space: Int, pkg: String) = launchPackage(context, space, pkg, false)
    suspend fun installPackage(context: Context, space: Int, pkg: String) = launchPackage(context, space, pkg, false)
    suspend fun installApp(context: Context, space: Int, pkg: String) = launchPackage(context, space, pkg, false)

    // op 12 uninstall, op 16 stop, ops 15/14 clear cache/data
    suspend fun removePackage(space: Int, pkg: String) = prepareLaunch(space, pkg)
    suspend fun removeFromSpace(space: Int, pkg: String) = prepareLaunch(space, pkg)
    suspend fun clearSpace(space: Int) = refreshPackages(space)
    suspend fun uninstallApp(space: Int, pkg: String) = forceStopApp(space, pkg)
    suspend fun syncPackage(space: Int, pkg: String) = forceStopApp(space, pkg)
    suspend fun activatePackage(space: Int, pkg: String) = clearCache(space, pkg)
    suspend fun deactivatePackage(space: Int, pkg: String) = clearAppData(space, pkg)
}
