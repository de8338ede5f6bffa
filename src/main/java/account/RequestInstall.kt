/*
 * Records one install request for a package in a numbered space, stamped with Clock.now() when
 * built and starting at status 0.
 */
package account

import time.Clock
import time.Timestamp2

data class RequestInstall(val space: Int, val pkg: String, var slave: String = "", var isClone: Boolean = true,
                          var requestTime: Timestamp2 = Clock.now(), var status: Int = 0,
                          var holderStr1: String = "", var holderStr2: String = "",
                          var holderLong1: Long = 0, var holderLong2: Long = 0)
