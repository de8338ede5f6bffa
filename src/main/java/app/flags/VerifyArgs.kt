package app.flags

import androidx.navigation.NavController
import kotlinx.serialization.Serializable

/**
 * Route of the verify-code screen; its argument is the e-mail the code was sent to.
 */
@Serializable
data class VerifyArgs(val email: String) {
    /** What the graph does after the screen: go back, or on to reset the password. */
    sealed interface Action {
        data object Back : Action
        data object ResetPwd : Action
    }

    companion object {
        fun navigate(navController: NavController, email: String) = navController.navigate(VerifyArgs(email))
    }
}
