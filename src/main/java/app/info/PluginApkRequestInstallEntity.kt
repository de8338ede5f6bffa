/*
 * Holds one plugin install request for a package in a space; every field except the identifying
 * ones has a default, and requestTime is taken at construction.
 */
package app.info

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class PluginApkRequestInstallEntity(
    val space: Int,
    val pkg: String,
    var is64Bit: Boolean = true,
    val pluginPkg: String,
    val pluginPath: String,
    var pluginStatus: Int = 0,
    var status: Int = 0,
    var requestTime: Instant = Clock.System.now(),
    var holderStr1: String = "",
    var holderStr2: String = "",
    var holderLong1: Long = 0L,
    var holderLong2: Long = 0L
)
