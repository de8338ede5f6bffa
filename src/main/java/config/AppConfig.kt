package config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * Build and run settings of the app: version, channel, ad units and the app-open ad chance.
 */
object AppConfig {
    private const val CHANNEL = "google"
    private const val AD_UNIT_PREFIX = "ca-app-pub-3940256099942544/"
    private const val APP_OPEN_UNIT_ID = "9257395921"
    private const val APP_OPEN_BACKUP_UNIT_ID = "3419835294"
    private const val APP_OPEN_LAST_UNIT_ID = "5354046379"
    private const val BELVERA_PROJECT_ID = "app"
    private const val BELVERA_PROJECT_KEY = ""

    private var versionCode = 0
    private var appOpenAdChance = 0.5f

    fun init(context: Context) {
        versionCode = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    fun versionCode(): Int = versionCode

    fun channel(): String? = CHANNEL

    fun isFeatureEnabled(): Boolean = true

    fun isAppOpenAdEnabled(): Boolean = true

    fun appOpenAdChance(): Float = appOpenAdChance

    fun setAppOpenAdChance(chance: Float) {
        appOpenAdChance = chance
    }

    fun adUnitPrefix(): String = AD_UNIT_PREFIX

    fun appOpenUnitId(): String = APP_OPEN_UNIT_ID

    fun appOpenBackupUnitId(): String = APP_OPEN_BACKUP_UNIT_ID

    fun appOpenLastUnitId(): String = APP_OPEN_LAST_UNIT_ID

    fun belveRaProjectId(): String = BELVERA_PROJECT_ID

    fun belveRaProjectKey(): String = BELVERA_PROJECT_KEY
}
