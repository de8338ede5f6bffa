package app.flags

import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

/**
 * Route of the verify-code screen; its argument is the e-mail the code was sent to.
 */
@Serializable
data class VerifyArgs(val email: String) {
    /** What the graph does after the screen: go back, or on to reset the password with the checked code. */
    sealed interface Action {
        data object Back : Action
        data class ResetPwd(val email: String, val code: String) : Action
    }

    companion object {
        fun navigate(navController: NavController, email: String) = navController.navigate(VerifyArgs(email))

        /** Adds the verify-code screen; its exits go to [navigateToGraph]. */
        fun registerGraph(builder: NavGraphBuilder, navigateToGraph: (Action) -> Unit) {
            builder.composable<VerifyArgs> {
                VerifyCodeScreen(navigateToGraph, hiltViewModel<VerifyCodeViewModel>(), i1.l_2(currentComposer), 0)
            }
        }
    }
}
