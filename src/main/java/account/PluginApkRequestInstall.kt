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
    var holder_str1: String = "",
    var holder_str2: String = "",
    var holder_long1: Long = 0,
    var holder_long2: Long = 0
)
