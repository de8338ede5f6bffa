/*
 * Pairs an install request with its app's system info.
 */
package app.deviceinfo

import account.RequestInstall
import app.info.SystemAppInfo

data class InstallingAppInfo(
    val requestInstall: RequestInstall,
    val sysAppInfo: SystemAppInfo
)
