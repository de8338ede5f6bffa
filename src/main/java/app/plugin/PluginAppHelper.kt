/*
 * Builds plugin package names, checks whether a plugin is installed for a given app, and reads a
 * per-package manifest flag. The flag lookup reads the APK's meta-data through ManifestMetaReader
 * and keeps the result in an in-memory map.
 */
package app.plugin

import android.content.Context
import androidx.annotation.WorkerThread
import app.util.AppInfo
import app.install.flow.SysAppCache
import app.info.SystemAppInfo
import app.util2.ManifestMetaReader
import app.util2.Platform

object PluginAppHelper {

    private val requireSecureEnvCache = HashMap<String, String>()

    fun isPluginInstalled(context: Context, systemAppInfo: SystemAppInfo): Boolean {
        // The plugin name is derived from the app package, and the check uses the app's arm64
        // flag.
        val pkg = buildPluginPackageName(createPkg = systemAppInfo.pkgName)
        val is64Bit = systemAppInfo.isArm64
        return SysAppCache.checkPluginInstalled(context, pkg, is64Bit)
    }

    fun isNotCurrentUser(systemAppInfo: SystemAppInfo): Boolean {
        // Returns true when the app's arm64 flag differs from the bitness that Platform reports.
        return systemAppInfo.isArm64 != Platform.is64Bit()
    }

    /**
     * The prefix matches the "jalbetro.plugin." check used by the package broadcast receiver.
     */
    fun buildPluginPackageName(createPkg: String): String {
        return "jalbetro.plugin.b" + PluginNameSuffix.suffixOf(createPkg)
    }

    /**
     * Reads the REQUIRE_SECURE_ENV meta-data from the package's APK and caches the result.
     *
     * @return 1: meta-data is set, 0: otherwise
     */
    @WorkerThread
    fun getRequireSecureEnvFlag(packageName: String): String {
        if (requireSecureEnvCache.containsKey(packageName)) {
            // Cached entries are never evicted, so later changes to the APK's meta-data are not
            // seen until the process restarts.
            return requireSecureEnvCache[packageName]!!
        }
        // getApplicationInfo throws for an unknown package before anything is cached, so the next
        // call tries again.
        val srcDir = AppInfo.applicationContext.packageManager.getApplicationInfo(packageName, 0).sourceDir
        val str =
            ManifestMetaReader(srcDir).readMetaData("REQUIRE_SECURE_ENV")
        // An empty meta-data value is treated the same as an absent one and gives "0".
        val flag = if (str == null || str.isEmpty()) "0" else "1"
        requireSecureEnvCache.put(packageName, flag)
        return flag
    }
}
