/*
 * Response for the password-reset email code send; getCode returns code and getLabel returns msg,
 * while respId and result stay private.
 */
package app.api

data class AppEmailCodeResetPwdSendResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    private val result: String
): ItemDescriptor {
    override fun getCode(): Int {
        return code
    }

    override fun getLabel(): String {
        return msg
    }
}
