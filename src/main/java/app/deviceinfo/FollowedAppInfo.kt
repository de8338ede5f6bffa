/*
 * Pairs a system app's info with whether it is followed.
 */
package app.deviceinfo

import app.info.SystemAppInfo

data class FollowedAppInfo(
    val followed: Boolean,
    val appInfo: SystemAppInfo
)
