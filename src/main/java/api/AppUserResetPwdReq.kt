package api

/**
 * emailCode and passwordNew travel together; both are required non-null strings.
 */
data class AppUserResetPwdReq(
        val reqId: String,
        val email: String,
        val emailCode: String,
        val passwordNew: String,
)
