package app.info

import lm.a_2
import lm.g_2

/**
 * toEntity and toRecord copy every field of this class to and from PluginInstallRequest.
 */
internal data class PluginApkRequestInstallEntity(
    val space: Int,
    val pkg: String,
    var is64Bit: Boolean = true,
    val pluginPkg: String,
    val pluginPath: String,
    var pluginStatus: Int = 0,
    var status: Int = 0,
    var requestTime: g_2 = a_2.a.a(),
    var holder_str1: String = "",
    var holder_str2: String = "",
    var holder_long1: Long = 0L,
    var holder_long2: Long = 0L
)
