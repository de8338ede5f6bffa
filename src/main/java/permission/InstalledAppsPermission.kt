/*
 * Decides whether the app may list installed apps. isGranted first asks isRuntimeProtected whether
 * the platform or the device treats the permission as a dangerous runtime permission; if so, the
 * normal self-permission check decides. Otherwise it may fall back to an app-op check, gated by
 * AdBannerView and isAppOpAvailable, and it answers true when no check applies.
 */
package permission

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.provider.Settings

object InstalledAppsPermission {
    private const val OP_GET_INSTALLED_APPS = "OP_GET_INSTALLED_APPS"
    private const val KEY_OEM_IAPP_RUNTIME_PERMISSION_ENABLED =
        "oem_installed_apps_runtime_permission_enable"
    private const val INSTALLED_APPS_RUNTIME_PERMISSION =
        "com.android.permission.GET_INSTALLED_APPS"

    const val APP_OPS_OP_GET_INSTALLED_APPS = 10022

    @Suppress("DEPRECATION")
    fun isRuntimeProtected(context: Context): Boolean {
        // First check whether protectionLevel is dangerous
        try {
            // On API 28+ the base protection is read directly. Earlier, protectionLevel is masked:
            // dangerous (1) combined with flag bit 0x1000 gives 0x1001, and 0x1001 and 0xF is 1,
            // so it still counts as dangerous. A permission that is found but not dangerous
            // returns false here, without consulting the OEM setting.
            context.packageManager.getPermissionInfo(INSTALLED_APPS_RUNTIME_PERMISSION, /*flags*/ 0)
                ?.let { return if (Build.VERSION.SDK_INT >= 28) it.protection == PermissionInfo.PROTECTION_DANGEROUS else (it.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Fallback to dynamic / OEM permission
        return try { Settings.Secure.getInt(context.contentResolver, KEY_OEM_IAPP_RUNTIME_PERMISSION_ENABLED) == 1 } catch (e: Settings.SettingNotFoundException) { false }
    }

    fun isGranted(context: Context): Boolean {
        return if (isRuntimeProtected(context))
            context.checkSelfPermission(INSTALLED_APPS_RUNTIME_PERMISSION) == PackageManager.PERMISSION_GRANTED
        else if (AdBannerView.shouldCheckAppOp() && isAppOpAvailable()) {
            if (AdBannerView.isAppOpEnforced()) AppOpsHelper.isOpAllowed(context, OP_GET_INSTALLED_APPS, APP_OPS_OP_GET_INSTALLED_APPS)
            else true
        } else true
    }

    // Reports false when the field lookup fails
    @SuppressLint("PrivateApi")
    fun isAppOpAvailable() =
        try {
            // Probes AppOpsManager for a declared field with this name; only its existence
            // matters, and its value is never read.
            Class.forName(AppOpsManager::class.java.name).getDeclaredField(OP_GET_INSTALLED_APPS)
            true
        } catch (ignored: ClassNotFoundException) {
            ignored.printStackTrace(); false
        } catch (ignored: NoSuchFieldException) {
            ignored.printStackTrace(); false
        }
}
