package core

import android.app.Application
import app.util.AppInfo

/**
 * Fills the app-wide facts (AppInfo) once the application is created.
 */
object AppBootstrap {
    fun init(application: Application) {
        AppInfo.init(application)
        AppInfo.startTime = System.currentTimeMillis()
        AppInfo.isReady = true
    }
}
