package app.info

import lm.a_2
import lm.g_2

/**
 * New entities default to hidden and unlocked, with an empty pwd.
 */
internal data class SpaceInfoEntity(
    val space: Int,
    var hide: Boolean = true,
    var locked: Boolean = false,
    var pwd: String = "",
    var aliasTitle: String = "",
    var installTime: g_2 = a_2.a.a(),
    var holderTime: g_2 = a_2.a.a()
)
