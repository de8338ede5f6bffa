/*
 * Screen state for sign-up: idle, or showing an error message.
 */
package app.account

sealed class SignUpState {
    object Idle : SignUpState()

    data class Error(
        val message: String,
    ) : SignUpState()
}
