/*
 * The sign-up destination is registered in a type-safe navigation graph with a Hilt-provided
 * SignUpViewModel, and the screen reports its outcomes through SignUpAction callbacks instead of
 * navigating itself.
 */
package app.account

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import kotlinx.serialization.Serializable

/**
 * Serializable, so this object itself is the route key for composable<T> and navigate.
 */
@Serializable
data object SignUpScreenRoute {
    /**
     * Outcomes passed to navigateToGraph, and VerifyCode carries the email onward.
     */
    sealed interface SignUpAction {
        data class VerifyCode(
            val email: String,
        ) : SignUpAction

        data object Back : SignUpAction
    }

    fun NavGraphBuilder.composeSignUpScreen(navigateToGraph: (SignUpAction) -> Unit) {
        composable<SignUpScreenRoute> {
            val viewModel = hiltViewModel<SignUpViewModel>()
            SignUpScreen(
                navigateToGraph = navigateToGraph,
                viewModel = viewModel,
            )
        }
    }

    // Plain options until app.ui.compose.defaultNavOptions (missing) is written.
    fun NavController.navigateToSignUpScreen(navOptions: NavOptions = navOptions { }) =
        navigate(SignUpScreenRoute, navOptions)

    /** The names NavigationGraph calls. */
    fun navigate(navController: NavController) = navController.navigateToSignUpScreen()

    /**
     * A plain function, so callers without the extension receivers can register the screen.
     */
    fun addSignUpScreen(builder: NavGraphBuilder, navigateToGraph: (SignUpAction) -> Unit) = builder.composeSignUpScreen(navigateToGraph)
}
