package globals

import app.util.AppInfo

/** Whether the app-wide start-up facts are filled (AppBootstrap marks it). */
object AppGlobals {
    fun isReady(): Boolean = AppInfo.isReady
}
