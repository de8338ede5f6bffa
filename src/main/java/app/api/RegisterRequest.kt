package app.api

/**
 * The sign-up request: the e-mail, the code sent to it, the password and the nick name.
 */
data class RegisterRequest(
    val idempotencyKey: String,
    val email: String,
    val verifyCode: String,
    val password: String,
    val nickName: String,
)
