/*
 * Registers a serializable navigation destination that shows ActivityListScreen with a
 * Hilt-provided InstallViewModel, and offers helpers to navigate to it, with plain-function entry
 * points for callers outside extension scope.
 */
package activitylist

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.compose.navOptionsPopUpTo
import kotlinx.serialization.Serializable
import kotlin.collections.emptyList
import kotlin.collections.emptyMap

@Serializable
data object ActivityListScreenRoute {
    interface ActivityListEvent {
        data object Back : ActivityListEvent
        data object ToRecharge: ActivityListEvent

    }


    /**
     * The positional arguments register no deep links or custom argument types and leave the
     * transition slots unset.
     */
    fun NavGraphBuilder.composeActivityListScreen(navigateToGraph: (Any) -> Unit) = composable<ActivityListScreenRoute>(
        emptyMap(),
        emptyList(),
        null,
        null,
        null,
        null,
        null
    ) { backStackEntry ->
        val viewModel: InstallViewModel = hiltViewModel()

        ActivityListScreen(
            navigateToGraph,
            viewModel = viewModel,
        )
    }

    /**
     * Callers can pass their own options; otherwise the options come from navOptionsPopUpTo for
     * this controller.
     */
    fun NavController.navigateToRoute(navOptions: NavOptions = navOptionsPopUpTo(this)) {
        navigate(ActivityListScreenRoute, navOptions = navOptions)
    }

    /** The names NavigationGraph calls. */
    @JvmName("addToGraph")
    fun composeActivityListScreen(builder: NavGraphBuilder, navigateToGraph: (Any) -> Unit) =
        builder.composeActivityListScreen(navigateToGraph)

    /**
     * Always uses the default options built by navOptionsPopUpTo.
     */
    fun navigate(navController: NavController) = navController.navigateToRoute()
}
