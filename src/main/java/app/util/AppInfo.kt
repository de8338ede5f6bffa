package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

object AppInfo {
    var isReady = false
    lateinit var applicationContext: Context
    lateinit var packageManager: PackageManager
    lateinit var hostPkgInfo: PackageInfo
    lateinit var versionName: String
    var versionCode: Long = 0
    var apkChecksum: Long = 0

    var installerPackage: String? = null

    var label: String = ""
    var startTime: Long = 0

    var isEnabled: Boolean = false

    var widthRatio: Float = 0.5f
    var heightRatio: Float = 0.5f

    /**
     * Must run before any lateinit property here is read, or access throws
     * UninitializedPropertyAccessException.
     */
    fun init(applicationContext: Context) {
        this.applicationContext = applicationContext

        packageManager = applicationContext.packageManager
        hostPkgInfo = packageManager.getPackageInfo(
            applicationContext.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA or
                        PackageManager.GET_SIGNING_CERTIFICATES

            } else {
                PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA or
                        64
            }

        )
        // The template turns a null versionName into the text "null".
        versionName = "${hostPkgInfo.versionName}"
        // Releases before P expose only an int versionCode.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hostPkgInfo.longVersionCode
        } else {
            hostPkgInfo.versionCode.toLong()
        }

        // If the installer lookup throws or returns null, the fixed fallback text is stored.
        installerPackage =
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    packageManager.getInstallSourceInfo(applicationContext.packageName)
                        .initiatingPackageName
                } else {
                    packageManager.getInstallerPackageName(applicationContext.packageName)
                }
            } catch (e: Exception) {
                null
            } ?: "unknown maybe adb"

        apkChecksum =
            FileChecksum.compute(File(applicationContext.applicationInfo.sourceDir))


    }
}
