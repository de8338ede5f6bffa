package app.plugin

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import app.deviceinfo.StorageInfo
import app.deviceinfo.VirtualAppSettings
import app.deviceinfo.VirtualDeviceInfo
import app.info.SystemAppInfo
import kotlinx.coroutines.flow.Flow

/** The engine's operations as [VirtualAppManager] carries them out; the op numbers are its. */
interface VirtualAppService {
    suspend fun queryAppMap(userId: Int): Map<Int, Map<String, List<Int>>>
    suspend fun updateAppVisibility(slave: String?, userId: Int, targetAppId: String, visible: Boolean): Boolean
    suspend fun clearAppData(userId: Int, appId: String)
    suspend fun forceStopApp(userId: Int, appId: String): Boolean
    suspend fun getStorageInfo(userId: Int, packageName: String): StorageInfo?
    suspend fun getPackageInfo(userId: Int, packageName: String, flags: Int): PackageInfo?
    suspend fun markReady()
    suspend fun getAppInfo(userId: Int, packageName: String): VirtualAppSettings?
    suspend fun queryInstallableApps(context: Context, filterIntent: Intent): List<SystemAppInfo>
    suspend fun getPackageNames(userId: Int): List<String>
    suspend fun getUserIds(): List<Int>
    suspend fun isAppFrozen(userId: Int, packageName: String): Boolean
    suspend fun refreshPackages(userId: Int)
    fun getStateFlow(): Flow<Boolean>
    suspend fun isAppBlocked(userId: Int, packageName: String): Boolean
    suspend fun getAppSource(userId: Int, packageName: String): VirtualDeviceInfo?
    suspend fun getUserIdsForPackage(packageName: String): List<Int>
    suspend fun copyAppData(sourceSlave: String?, targetAppId: String, fromUserId: Int, toUserId: Int): Boolean
    suspend fun setPermissionState(packageName: String, userId: Int, permissionGroup: Int, permissionState: Int)
    suspend fun launchPackage(context: Context?, userId: Int, id: String, showBubble: Boolean)
    suspend fun prepareLaunch(userId: Int, id: String)
    suspend fun clearCache(userId: Int, appId: String)
    suspend fun getCacheSize(userId: Int, type: Int): Long
    suspend fun resetAppState(userId: Int, packageName: String)
}
