package app.plugin

import android.content.Context
import android.content.SharedPreferences

/** The preferences file that keeps the device id ("device_uuid"). */
class DevicePrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("device_prefs", Context.MODE_PRIVATE)
}
