/*
 * Request payload pairing a request id with the email address to send a code to.
 */
package app.api

data class AppEmailCodeSendReq(
    val reqId: String,
    val email: String
)
