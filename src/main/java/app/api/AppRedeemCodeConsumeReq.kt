/*
 * Request payload that submits a redeem code for a user, along with a token string.
 */
package app.api

data class AppRedeemCodeConsumeReq(
    val reqId: String,
    val tokenStr: String,
    val code: String,
    val userId: String
)
