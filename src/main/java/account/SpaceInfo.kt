/*
 * Holds per-space settings, and both timestamps default to Clock.now() when the object is built.
 */
package account

import time.Clock
import time.Timestamp2

data class SpaceInfo(val space:Int, var hide:Boolean = true, var locked:Boolean = false, var pwd:String =
"", var aliasTitle:String = "", var holderTime: Timestamp2 = Clock.now(),
                     var installTime: Timestamp2 = Clock.now()){
    /**
     * A set locked flag counts only when pwd is nonempty.
     */
    fun isLockActive() = locked && pwd.isNotEmpty()
}
