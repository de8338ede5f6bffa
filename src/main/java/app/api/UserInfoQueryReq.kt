package app.api

/**
 * Unlike the activity requests, this one sends tokenStr and deviceId alongside userId.
 */
data class UserInfoQueryReq(
    val reqId: String,
    val tokenStr: String,
    val userId: String,
    val deviceId: String,
)
