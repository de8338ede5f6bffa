/*
 * Outcome of a reset attempt: success, or an error with a message.
 */
package auth.resetpassword

sealed class UiResult {
    object Success : UiResult()

    data class Error(val message: String) : UiResult()
}
