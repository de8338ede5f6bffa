/*
 * Adds the about-us screen to a navigation graph and navigates to it, with the serializable
 * AboutUsScreenRoute object itself serving as the type-safe route. The screen reports its one
 * exit, Back, through the Destination callback the caller supplies.
 */
package app.about

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.navigation.defaultNavOptions
import kotlinx.serialization.Serializable

@Serializable
data object AboutUsScreenRoute {
    sealed interface Destination {
        data object Back : Destination
    }

    fun NavGraphBuilder.composeAboutUsScreen(
        navigateToGraph: (Destination) -> Unit,
    ) {
        composable<AboutUsScreenRoute> {
            AboutUsScreen(
                navigateToGraph = navigateToGraph
            )
        }
    }

    fun NavController.navigateToAboutUsScreen(
        navOptions: NavOptions = defaultNavOptions(),
    ) {
        navigate(AboutUsScreenRoute, navOptions)
    }

    // The names NavigationGraph calls.
    @JvmName("composeAboutUsScreenIn")
    fun composeAboutUsScreen(builder: NavGraphBuilder, navigateToGraph: (Destination) -> Unit) =
        builder.composeAboutUsScreen(navigateToGraph)

    /**
     * Passes no options to the extension, so this navigation always uses defaultNavOptions.
     */
    fun navigate(navController: NavController) = navController.navigateToAboutUsScreen()
}
