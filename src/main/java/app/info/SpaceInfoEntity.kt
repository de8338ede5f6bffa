/*
 * Holds per-space settings; a new instance starts hidden and unlocked, with both times set at
 * construction.
 */
package app.info

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class SpaceInfoEntity(
    val space: Int,
    var hide: Boolean = true,
    var locked: Boolean = false,
    var pwd: String = "",
    var aliasTitle: String = "",
    var installTime: Instant = Clock.System.now(),
    var holderTime: Instant = Clock.System.now()
)
