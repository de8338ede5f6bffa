package account

import time.Clock
import time.Timestamp2

/**
 * space defaults to -1 and pkg to empty; requestTime is read from the clock at construction unless
 * passed.
 */
data class PluginApkRequestInstall(
    val space: Int = -1,
    val pkg: String = "",
    var requestTime: Timestamp2 = Clock.now(),
    var pluginPkg: String = "",
    var pluginPath: String = "",
    var is64Bit: Boolean = true,
    var pluginStatus: Int = 0,
    var status: Int = 0,

    // extra info
    var holderStr1: String = "",
    var holderStr2: String = "",
    var holderLong1: Long = 0,
    var holderLong2: Long = 0,

    // what the plugin task list shows under the app's name; not stored
    var description: String = ""
)

/** The name the install flows and the plugin monitor use for a plugin-APK request. */
typealias PluginInstallRequest = PluginApkRequestInstall
