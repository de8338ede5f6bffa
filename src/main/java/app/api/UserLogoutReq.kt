package app.api

/**
 * Every field is non-null with no default, so callers must pass all four.
 */
data class UserLogoutReq(
        val reqId: String,
        val tokenStr: String,
        val userId: String,
        val deviceId: String,
)
