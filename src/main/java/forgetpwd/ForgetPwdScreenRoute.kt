/*
 * Registers the forgot-password screen as a type-safe navigation destination, with its view model
 * supplied through Hilt and a callback that receives ForgetPwdNavAction values.
 */
package forgetpwd

import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

@Serializable
data object ForgetPwdScreenRoute {
    fun NavGraphBuilder.composeForgetPwdScreen(
        navigateToGraph: (ForgetPwdNavAction) -> Unit
    ) {
        // The route type is this serializable object, so navigating to ForgetPwdScreenRoute opens
        // this screen.
        composable<ForgetPwdScreenRoute> {
            ForgetPwdScreen(
                navigateToGraph = navigateToGraph,
                viewModel = hiltViewModel<ForgetPwdViewModel>(),
                parentComposer = i1.l_2(currentComposer),
                changed = 0
            )
        }
    }

    /** The name NavigationGraph calls. */
    fun addToGraph(builder: NavGraphBuilder, navigateToGraph: (ForgetPwdNavAction) -> Unit) =
        builder.composeForgetPwdScreen(navigateToGraph)

    /**
     * The values the screen passes to navigateToGraph: Back, or VerifyCode carrying an email
     * string.
     */
    sealed interface ForgetPwdNavAction {
        data object Back : ForgetPwdNavAction
        data class VerifyCode(val email: String) : ForgetPwdNavAction
    }
}
