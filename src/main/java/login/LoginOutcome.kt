/*
 * Result states that a finished login attempt reports to the screen.
 */
package login

sealed class LoginOutcome {

    object Idle : LoginOutcome()

    data class Error(val message: String): LoginOutcome()

}
