/*
 * Supplies device identifiers and the locale's country for the app, read through the application
 * context. The first access to the object runs init, which sets both lateinit fields before any
 * member returns. The UUID is read from SharedPreferences when present. Otherwise it is derived
 * from build properties, the package name and the Android ID, then stored so that later launches
 * reuse it.
 */
package app.plugin

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.util.AppInfo
import java.util.Locale
import java.util.Random

object DeviceInfoHelper {

    lateinit var uuid: String

    /**
     * Country of the device's primary locale.
     */
    lateinit var countryCode:String // example:CN

    init {
        initUuid()
        initCountryCode()
    }

    fun generateDeviceId(androidId: String): String {
        val deviceId =
            Build.BRAND + "@" + Build.BOARD + "@" + Build.MODEL + "@" + AppInfo.applicationContext.packageName + "@" + androidId
        // The same brand, board, model, package and Android ID give the same seed, and
        // java.util.Random with that seed repeats its sequence, so the id can be reproduced from
        // the same inputs.
        val seed = (deviceId + "@device").hashCode()
        return randomString(Random(seed.toLong()), 32, false)
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.System.getString(
            AppInfo.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun getDeviceInfo(): String {
        // Locale.ENGLISH keeps the %d field in ASCII digits whatever the default locale is. The
        // result is seven fields joined by @.
        return String.format(
            Locale.ENGLISH, "%s@%s@%s@%s@%s@%s@%d",
            AppInfo.applicationContext.packageName,
            AppInfo.applicationContext.packageManager.getPackageInfo(
                AppInfo.applicationContext.packageName,
                0
            ).versionName,
            getAndroidId(),
            Build.BRAND,
            Build.BOARD,
            Build.MODEL,
            Build.VERSION.SDK_INT
        )
    }

    fun initUuid() {
        val sp = DevicePrefs(AppInfo.applicationContext).prefs
        var uuid = sp.getString("device_uuid", "")
        // An empty stored value counts as missing, so a new id is generated and written.
        if (uuid.isNullOrEmpty()) {
            val androidId = getAndroidId()
            // collects the distinct characters of the Android ID; the set is not used further
            val androidIdSize = HashSet<Int>()
            for (c in androidId) {
                if (!androidIdSize.contains(c.code)) {
                    androidIdSize.add(c.code)
                }
            }
            uuid = generateDeviceId(androidId)
            val editor = sp!!.edit()
            editor.putString("device_uuid", uuid)
            editor.apply()
        }
        this.uuid = uuid
    }

    fun initCountryCode(){
        val locales = AppInfo.applicationContext.resources.configuration.locales
        // Only the first locale in the list is used.
        countryCode = locales.get(0).country
    }


    fun randomString(random: Random, len: Int, digits: Boolean): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val sb = StringBuffer()
        for (i in 0 until len) {
            // With digits=false only indices 0-15 are drawn, so length 32 gives 32 characters from
            // 0-9a-f. With digits=true only 0-9 are drawn.
            sb.append(if (digits) chars[random.nextInt(10)] else chars[random.nextInt(16)])
        }
        return sb.toString()
    }
}
