package app.api

/**
 * Unlike the activity requests, this one sends tokenStr and deviceId alongside userId.
 */
data class AppUserInfoQueryReq(
    val reqId: String,
    val tokenStr: String,
    val userId: String,
    val deviceId: String,
)
