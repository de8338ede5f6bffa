package app.info

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Mirrors RequestInstall field by field; the holder_* columns are the holder* fields.
 */
data class RequestInstallEntity(
    val space: Int,
    val pkg: String,
    var status: Int = 0,
    var slave: String = "",
    var isClone: Boolean = true,
    var requestTime: Instant = Clock.System.now(),
    var holderStr1: String = "",
    var holderStr2: String = "",
    var holderLong1: Long = 0L,
    var holderLong2: Long = 0L
)
