/*
 * Defines a serializable route holding an origin route id, a space and an optional package, and
 * registers its screen in a navigation graph. The destination gets a VirtualAppViewModel through
 * Hilt from the current ViewModelStoreOwner. It passes that model and the two callbacks to
 * StorageScreen. Navigating here by default pops the current destination inclusively, so the
 * previous screen leaves the back stack.
 */
package app.storage

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import kotlinx.serialization.Serializable

/**
 * Type-safe route whose fields become navigation arguments. The navigate helpers fill in -1 and
 * null when a value is not given.
 */
@Serializable
internal data class StorageScreenRoute(
    val fromRouteId: Int,
    val space: Int,
    val pkg: String?,
) {
    internal companion object {
        internal fun NavGraphBuilder.composeStorageScreen(
            navigateToGraph: (Action) -> Unit,
            onLaunchLockSpaceStorage: (Any?) -> Unit
        ) {

            composable<app.storage.StorageScreenRoute> {
                // The ViewModel is created through the Hilt factory of the current store owner
                val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: error(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                )
                val viewModel: VirtualAppViewModel = hiltViewModel(viewModelStoreOwner = viewModelStoreOwner)
                StorageScreen(
                    navigateToGraph = navigateToGraph,
                    onLaunchLockSpaceStorage = onLaunchLockSpaceStorage,
                    viewModel = viewModel,
                )
            }

        }

        /**
         * The default options pop up to the current route, inclusive. If there is no current
         * destination or route, the options stay empty and nothing is popped.
         */
        internal fun NavHostController.navigateToStorageScreen(
            fromRouteId: Int = -1,
            space: Int = -1,
            pkg: String? = null,
            navOptions: NavOptions = navOptions { currentDestination?.route?.let { popUpTo(it) { inclusive = true } } }
        ) {
            navigate(
                route = StorageScreenRoute(
                    fromRouteId = fromRouteId,
                    space = space,
                    pkg = pkg
                ),
                navOptions = navOptions,
            )
        }

        /** The names NavigationGraph calls. */
        internal fun navigateToStorageScreen(navController: NavHostController, spaceInfo: Int = -1, packageName: String? = null) =
            navController.navigateToStorageScreen(space = spaceInfo, pkg = packageName)

        /**
         * Forwards to composeStorageScreen, with onUiEvent as navigateToGraph and onOpenApk as
         * onLaunchLockSpaceStorage.
         */
        internal fun registerStorageScreen(builder: NavGraphBuilder, onUiEvent: (Action) -> Unit, onOpenApk: (Any?) -> Unit) =
            builder.composeStorageScreen(onUiEvent, onOpenApk)
    }

    /**
     * Actions the screen sends back to its host. Back carries the id of the route the screen was
     * opened from.
     */
    sealed interface Action {
        data class Back(val fromRouteId: Int) : Action
    }

}
