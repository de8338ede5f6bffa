/*
 * Declares the serializable, type-safe navigation route for the main screen and the Destination
 * values that screen can ask its host to open. composeMcMainScreen registers the route on a
 * NavGraphBuilder, creates a Hilt-provided SpaceListViewModel and passes it with the
 * navigateToGraph callback to McMainScreen, leaving the actual routing to the caller.
 */
package app.compose.main

import account.SpaceInfo
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.deviceinfo.PopulatedAppInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the serialized route name, so it no longer follows the Kotlin
 * qualified name of this object.
 */
@Serializable
@SerialName("com.jalbetro.compose.feature.page.main.McMainScreenRoute")
data object McMainScreenRoute {


    /**
     * Data classes carry the arguments a target needs, such as LaunchDetail(space, pkg), while
     * data objects need none. The interface is not sealed, so a when over Destination needs an
     * else branch.
     */
    interface Destination {
        data object Login : Destination

        data class Logout(val userId: String, val deviceId: String) : Destination

        data class Expand(val spaceInfo: SpaceInfo) : Destination

        data object Search : Destination

        data object Edited : Destination

        data class Editing(val spaceList: List<PopulatedAppInfo>) : Destination

        data object ToEdited : Destination

        data object MemoryManager : Destination

        data object StorageManager : Destination

        data object Language : Destination

        data object Debugger : Destination

        data class AddSysApp(val space: Int) : Destination

        data object PluginPksList : Destination

        data object InstallPksList : Destination

        data class LaunchDetail(
            val space: Int,
            val pkg: String
        ) : Destination

        data object IconSet : Destination

        data object AboutUs : Destination

        data object InverseFold : Destination

        data object FeedBack : Destination

        data object ActivityList : Destination

        data object GooglePay : Destination
    }


    fun NavGraphBuilder.composeMcMainScreen(navigateToGraph: (Destination) -> Unit) {
        composable<McMainScreenRoute> {

            // hiltViewModel scopes the view model to this back stack entry, so it is kept across
            // recompositions.
            val viewModel = hiltViewModel<SpaceListViewModel>()

            McMainScreen(
                viewModel,
                navigateToGraph
            )
        }
    }

    // The name NavigationGraph registers the screen under.
    fun addToNavGraph(builder: NavGraphBuilder, navigateToGraph: (Destination) -> Unit) = builder.composeMcMainScreen(navigateToGraph)
}
