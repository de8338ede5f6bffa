package app.api

/**
 * emailCode and passwordNew travel together; both are required non-null strings.
 */
data class UserResetPwdReq(
        val reqId: String,
        val email: String,
        val emailCode: String,
        val passwordNew: String,
)
