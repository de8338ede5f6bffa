/*
 * Process-wide cache of SystemAppInfo entries keyed by package name and loaded from the
 * PackageManager. Every method locks the same HashMap, so loads, lookups and removals from
 * different threads never interleave. removeCachedApp evicts an entry, so the next getSysAppInfo
 * reloads it.
 */
package app.install.flow

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.info.SystemAppInfo
import blocklist.excludedPackages

object SysAppCache {

    private val appCache = HashMap<String, SystemAppInfo>()

    fun checkPluginInstalled(
        context: Context,
        pluginPkg: String,
        is64Bit: Boolean
    ): Boolean {
        // Always reloads the package and overwrites its entry. Any exception yields false and
        // leaves the old entry in place.
        return synchronized(appCache) {
            try {
                val newAppInfo = SystemAppInfo(pluginPkg)
                newAppInfo.load(context.packageManager)
                appCache.put(pluginPkg, newAppInfo)
                newAppInfo.isArm64 == is64Bit
            } catch (_: Exception) {
                false
            }
        }
    }

    suspend fun queryLauncherApps(
        context: Context,
        forceRefresh: Boolean
    ): List<SystemAppInfo> = synchronized(appCache) {
        val mainIntent = Intent(Intent.ACTION_MAIN)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        var pkgs: HashMap<String, SystemAppInfo>? = null
        // Without forceRefresh, a non-empty cache skips the query and pkgs stays null. Even when
        // forced, already cached packages keep their earlier SystemAppInfo, and only missing ones
        // are loaded.
        if (forceRefresh || appCache.isEmpty()) {
            try {
                // API 33 and later use the ResolveInfoFlags overload, and older releases use the
                // int flags overload.
                val resolvedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val queried = context.packageManager.queryIntentActivities(mainIntent, PackageManager.ResolveInfoFlags.of(0))
                    queried
                } else {
                    val queried = context.packageManager.queryIntentActivities(mainIntent, 0)
                    queried
                }
                
                if (resolvedList.isNotEmpty()) {
                    pkgs = HashMap<String, SystemAppInfo>()
                    for (resolvedInfo in resolvedList) {

                        val pkgName = resolvedInfo.activityInfo.packageName
                        // A package with several launcher activities appears once per activity, so
                        // it is added only once.
                        if (!pkgs.containsKey(pkgName)) {
                            try {
                                var appInfo = appCache.get(pkgName)
                                if (appInfo == null) {
                                    appInfo = SystemAppInfo(pkgName)
                                    appInfo.load(context.packageManager)
                                    appCache.put(pkgName, appInfo)
                                }
                                pkgs.put(pkgName, appInfo)
                            } catch (e: Exception) {
                                Log.e("getAllSysApp", "Failed", e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("getAllSysApp", "Failed to query", e)
            }
        }
        val localPkgs = mutableListOf<SystemAppInfo>()
        // If the query was skipped, failed or found nothing, the whole cache is returned instead.
        // That can include packages added by checkPluginInstalled or getSysAppInfo.
        if (pkgs != null && pkgs.isNotEmpty()) {
            for (appInfo in pkgs.values) {
                localPkgs.add(appInfo)
            }
        } else {
            for (appInfo in appCache.values) {
                localPkgs.add(appInfo)
            }
        }
        // Excluded packages and names with the hard-coded prefix are removed from the result only
        // and stay cached.
        val pkgNameList = excludedPackages()
        localPkgs.filter { appInfo -> !pkgNameList.contains(appInfo.pkgName) }
            .filter { appInfo -> !appInfo.pkgName.startsWith("com.example.vendor") }
    }

    suspend fun getSysAppInfo(
        context: Context,
        forceRefresh: Boolean,
        pkg: String
    ): SystemAppInfo? {
        return synchronized(appCache) {
            var appInfo = appCache.get(pkg)
            // If loading fails, appInfo keeps its previous value, so the stale entry or null is
            // returned and the cache is unchanged. A forced refresh of a package that has a cached
            // icon stores a fresh entry that still carries that icon.
            if (appInfo == null || forceRefresh) {
                try {
                    val newAppInfo = SystemAppInfo(pkg)
                    newAppInfo.load(context.packageManager)
                    // 保留已缓存的图标
                    if (appInfo != null && appInfo.icon != null) {
                        newAppInfo.icon = appInfo.icon
                    }
                    appInfo = newAppInfo
                    appCache.put(pkg, appInfo)
                } catch (e: Exception) {
                    Log.e("GetSysAppInfo", "Failed to query app: $pkg", e)
                }
            }
            appInfo
        }
    }

    fun removeCachedApp(pkg: String) {
        synchronized(appCache) {
            appCache.remove(pkg)
        }
    }
}
