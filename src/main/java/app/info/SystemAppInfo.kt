/*
 * Describes one installed app by package name: fields start as placeholders until load queries
 * PackageManager and fills them, including a pinyin key built from the label. Equality and hashing
 * use only the package name, so two instances with different loaded data still compare equal.
 */
package app.info

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

class SystemAppInfo(val pkgName: String) {
    var icon: Drawable? = null
    var isSystemApp: Boolean = true
    var isArm64: Boolean = true
    var label: String = "Unknown"
    var versionCode: Long = -1
    var versionName: String = "Unknown"
    var userId: Int = 0
    var pinyin: String = "#"

    /**
     * If getPackageInfo throws for a missing package, no field has been assigned yet, so the
     * placeholders remain.
     */
    fun load(packageManager: PackageManager, userId: Int = 0) {
        val info = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.getPackageInfo(pkgName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(pkgName, 0)
        }

        isSystemApp = (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0

        // Counts as 64-bit only when the native library directory path contains "arm64"; a null
        // path gives false.
        isArm64 = info.applicationInfo!!.nativeLibraryDir?.contains("arm64") == true

        label = info.applicationInfo!!.loadLabel(packageManager).toString()

        versionCode = if (Build.VERSION.SDK_INT >= 28) {
             info.longVersionCode
        } else {
             @Suppress("DEPRECATION")
             info.versionCode.toLong()
        }
        
        versionName = info.versionName ?: "unknown"

        icon = info.applicationInfo!!.loadIcon(packageManager)

        // Must follow the label assignment because it is derived from the loaded label.
        pinyin = label.getPinyinInitial()

        this.userId = userId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemAppInfo) return false
        return pkgName == other.pkgName
    }

    override fun hashCode(): Int {
        return pkgName.hashCode()
    }

    override fun toString(): String {
        return "SystemAppInfo(pkgName=$pkgName)"
    }
}
