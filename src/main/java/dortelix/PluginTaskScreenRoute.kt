/*
 * Hooks the plugin task screen into type-safe Compose navigation, with the serializable object
 * itself serving as the route. navigate pushes that route with default options unless others are
 * passed. addToGraph registers a destination that renders pluginTaskScreen with a Hilt-provided
 * PluginTaskViewModel. Events the screen raises go back out through the navigateToGraph callback.
 */
package dortelix

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable
import app.navigation.defaultNavOptions

@Serializable
data object PluginTaskScreenRoute {
    fun NavController.navigate(
        navOptions: NavOptions = defaultNavOptions()
    ) = navigate(route = PluginTaskScreenRoute, navOptions = navOptions)

    // NavigationGraph's names for navigate and composePluginTaskScreen
    fun navigate(navController: NavController) = navController.navigate()

    fun addToGraph(builder: NavGraphBuilder, navigateToGraph: (PluginTaskEvent) -> Unit) =
        builder.composePluginTaskScreen(navigateToGraph)

    fun NavGraphBuilder.composePluginTaskScreen(
        navigateToGraph: (PluginTaskEvent) -> Unit
    ) {
        composable<PluginTaskScreenRoute> {
            pluginTaskScreen(
                navigateToGraph = navigateToGraph,
                pluginTaskViewModel = hiltViewModel<PluginTaskViewModel>()
            )
        }
    }

    sealed interface PluginTaskEvent {
        data object Back : PluginTaskEvent

        /**
         * PluginTaskViewModel fills these fields from the tapped request.
         */
        data class ApkBuild(
            val space: Int,
            val pkg: String,
            val pluginPkg: String
        ) : PluginTaskEvent
    }
}
