/*
 * Pairs a plugin install request with its app's system info.
 */
package app.deviceinfo

import account.PluginInstallRequest
import app.info.SystemAppInfo

data class PluginApkInstallingAppInfo(
    val requestPluginInstall: PluginInstallRequest,
    val sysAppInfo: SystemAppInfo
)
