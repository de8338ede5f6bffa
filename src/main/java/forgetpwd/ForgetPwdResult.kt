/*
 * Result states for the forgot-password flow: success, or an error message.
 */
package forgetpwd

sealed class ForgetPwdResult {
    object Success : ForgetPwdResult()
    data class Error(val message: String) : ForgetPwdResult()
}
