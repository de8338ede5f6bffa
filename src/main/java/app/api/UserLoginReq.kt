package app.api

/**
 * The only request here keyed by email and password instead of userId.
 */
data class UserLoginReq(
    val reqId: String,
    val email: String,
    val password: String,
    val deviceId: String,
)
