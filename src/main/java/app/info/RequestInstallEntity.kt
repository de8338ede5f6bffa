package app.info

import lm.a_2
import lm.g_2

/**
 * The clone field here maps to isClone in RequestInstall.
 */
internal data class RequestInstallEntity(
    val space: Int,
    val pkg: String,
    var status: Int = 0,
    var slave: String = "",
    var clone: Boolean = true,
    var requestTime: g_2 = a_2.a.a(),
    var holder_str1: String = "",
    var holder_str2: String = "",
    var holder_long1: Long = 0L,
    var holder_long2: Long = 0L
)
