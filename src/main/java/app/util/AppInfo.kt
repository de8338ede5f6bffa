/*
 * Holds process-wide app state in one singleton. `init` must run with the application context
 * before any lateinit field, `context()`, `appContext` or `lastPackage` is read; otherwise Kotlin
 * throws `UninitializedPropertyAccessException`. `init` fills in the package info, version,
 * installer and APK checksum. The other fields are mutable settings that callers assign directly.
 * The last chosen package is stored in a private SharedPreferences file, so it survives process
 * restarts.
 */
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
    /**
     * Stored as Long so that the P+ `longVersionCode` and the older int `versionCode` fit the same
     * field.
     */
    var versionCode: Long = 0
    var apkChecksum: Long = 0

    var installerPackage: String? = null

    var label: String = ""
    var startTime: Long = 0

    var isEnabled: Boolean = false

    var widthRatio: Float = 0.5f
    var heightRatio: Float = 0.5f

    /** Ad gating of app launches (qualanix/QualaNixScreen). */
    var isAdEnabled: Boolean = true
    /** The ad screens stamp startTime when an ad closes or earns its reward. */
    val lastAdShowTime: Long
        get() = startTime
    var forceInterAd: Boolean = false
    var adProbability: Float = 0.5f

    val appContext: Context
        get() = applicationContext

    /**
     * Both this and `appContext` return the same lateinit field, so both throw if called before
     * `init`.
     */
    fun context(): Context = applicationContext

    /** The package picked last in the system app list, kept across starts. */
    val lastPackage: String
        get() = prefs().getString(KEY_LAST_PACKAGE, "") ?: ""

    /**
     * `apply` writes to disk asynchronously, but the in-memory value is visible to `lastPackage`
     * at once.
     */
    fun saveLastPackage(pkg: String) {
        prefs().edit().putString(KEY_LAST_PACKAGE, pkg).apply()
    }

    private const val KEY_LAST_PACKAGE = "last_package"

    private fun prefs() = applicationContext.getSharedPreferences("app_info", Context.MODE_PRIVATE)

    fun showToast(context: Context, text: String) {
        ToastUtil.show(context, text)
    }

    /** Runs [block] unless a request is still loading; then only [busyMessage] is shown. */
    fun runWhenIdle(loading: Boolean, context: Context, busyMessage: String, block: () -> Unit) {
        if (loading) showToast(context, busyMessage) else block()
    }

    fun init(applicationContext: Context) {
        this.applicationContext = applicationContext

        packageManager = applicationContext.packageManager
        // The flag set depends on SDK level; `GET_SIGNING_CERTIFICATES` is only accepted from P
        // on.
        hostPkgInfo = packageManager.getPackageInfo(
            applicationContext.packageName, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA or
                        PackageManager.GET_SIGNING_CERTIFICATES

            } else {
                PackageManager.GET_PERMISSIONS or PackageManager.GET_META_DATA or
                        64
            }

        )
        versionName = "${hostPkgInfo.versionName}"
        // `longVersionCode` exists only from P; earlier releases expose just the int field, which
        // is widened here.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            hostPkgInfo.longVersionCode
        } else {
            hostPkgInfo.versionCode.toLong()
        }

        // From R, `getInstallSourceInfo` gives the initiating installer; earlier releases use
        // `getInstallerPackageName`. A thrown exception or a null result both fall back to the
        // literal, so this field is non-null after `init`.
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

        // Hashes the base APK named by `sourceDir`. If `FileChecksum.compute` throws, the
        // exception leaves `init` with the earlier fields already assigned.
        apkChecksum =
            FileChecksum.compute(File(applicationContext.applicationInfo.sourceDir))


    }
}
