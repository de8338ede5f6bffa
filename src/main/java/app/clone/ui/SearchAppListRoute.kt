/*
 * Adds the app search list screen to a navigation graph, with its SearchViewModel obtained from
 * Hilt, and navigates to it using the serializable route object as the type-safe route. The screen
 * reports its exits through Destination: Back, Login, GooglePay, or LaunchDetail carrying a space
 * number and a package name.
 */
package app.clone.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.defaultNavOptions
import kotlinx.serialization.Serializable

@Serializable
data object SearchAppListRoute {
    sealed interface Destination {
        data object Back : Destination
        data object Login : Destination
        data object GooglePay : Destination
        /**
         * packageName is only another name for pkg, so both read the same string.
         */
        data class LaunchDetail(val space: Int, val pkg: String) : Destination {
            val packageName get() = pkg
        }
    }

    fun NavGraphBuilder.composeSearchAppListScreen(
        navigateToGraph: (Destination) -> Unit,
    ) {
        composable<SearchAppListRoute> {
            SearchAppListScreen(
                navigateToGraph = navigateToGraph,
                viewModel = hiltViewModel<SearchViewModel>()
            )
        }
    }

    // NavigationGraph's names for the two functions around this one
    @JvmName("addToGraph")
    fun composeSearchAppListScreen(builder: NavGraphBuilder, navigateToGraph: (Destination) -> Unit) =
        builder.composeSearchAppListScreen(navigateToGraph)

    /**
     * Passes no options, so defaultNavOptions applies.
     */
    fun navigate(navController: NavController) = navController.navigateToSearchAppListScreen()

    fun NavController.navigateToSearchAppListScreen(
        navOptions: NavOptions = defaultNavOptions(),
    ) {
        navigate(SearchAppListRoute, navOptions)
    }
}
