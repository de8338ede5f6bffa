package account

import time.Clock
import time.Timestamp2

/**
 * space and pkg are required; requestTime defaults to Clock.now() when each instance is built.
 */
data class RequestInstall(val space: Int, val pkg: String, var slave: String = "", var clone: Boolean = true,
                          var requestTime: Timestamp2 = Clock.now(), var status: Int = 0,
                          var holder_str1: String = "", var holder_str2: String = "",
                          var holder_long1: Long = 0, var holder_long2: Long = 0)
