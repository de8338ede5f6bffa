/*
 * Defines a serializable navigation destination: addToGraph registers a composable that gets a
 * FeedbackViewModel through Hilt and shows ConverScreen, and navigate pushes this object as the
 * route. The wrappers that take plain parameters let callers outside the object's scope reach the
 * member extensions.
 */
package feedback

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.compose.navOptionsPopUpTo
import kotlinx.serialization.Serializable

@Serializable
data object ConverScreenRoute {
    fun NavGraphBuilder.addToGraph(navigateToGraph: (Any) -> Unit) {
        composable<ConverScreenRoute> {
            val viewmodel = hiltViewModel<FeedbackViewModel>()
            ConverScreen(
                onBack = navigateToGraph,
                viewModel = viewmodel
            )
        }
    }

    fun NavHostController.navigate(
        navOptions: NavOptions = navOptionsPopUpTo
    ) {
        navigate(this@ConverScreenRoute, navOptions)
    }

    /** The names NavigationGraph calls. */
    fun navigate(navController: NavHostController) = navController.navigate()

    /**
     * Without this JVM name, this function and the extension above would both compile to
     * addToGraph(NavGraphBuilder, Function1), and the two signatures would clash.
     */
    @JvmName("addToGraphOf")
    fun addToGraph(builder: NavGraphBuilder, navigateToGraph: (Any) -> Unit) = builder.addToGraph(navigateToGraph)

    sealed interface NavigationEvent {
        data object Back : NavigationEvent
    }
}
