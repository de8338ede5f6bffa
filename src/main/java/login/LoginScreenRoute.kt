/*
 * Registers the login destination in a Compose navigation graph and navigates to it by its
 * serializable type. The screen's view model comes from Hilt. The screen reports where to go next
 * through NavEvent values passed to a caller-supplied callback. The two plain functions at the end
 * wrap the extensions for callers outside the object's scope.
 */
package login

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable
import app.ui.compose.navOptionsPopUpTo
import unnamed.LoginScreen

/**
 * Route for login screen.
 */
@Serializable
data object LoginScreenRoute {
    /**
     * Destinations the screen asks the caller to go to; the callback alone decides what each one
     * does.
     */
    sealed interface NavEvent {
        data object Back : NavEvent
        data object SignUp : NavEvent
        data object ForgetPwd : NavEvent
    }

    /**
     * Uses the object itself as the typed route; options default to navOptionsPopUpTo.
     */
    fun NavHostController.navigate(navOptions: NavOptions = navOptionsPopUpTo) {
        this.navigate(LoginScreenRoute, navOptions)
    }

    fun NavGraphBuilder.composeLoginScreen(navigateToGraph: (NavEvent) -> Unit) {
        composable<LoginScreenRoute> {
            // Scoped to this destination's back stack entry, so it is kept across recompositions
            // until that entry is popped.
            val viewModel = hiltViewModel<LoginViewModel>()
            LoginScreen(navigateToGraph, viewModel)
        }
    }

    /** The names NavigationGraph calls. */
    fun navigate(navController: NavHostController) = navController.navigate()

    fun addLoginGraph(builder: NavGraphBuilder, navigateToGraph: (NavEvent) -> Unit) = builder.composeLoginScreen(navigateToGraph)
}
