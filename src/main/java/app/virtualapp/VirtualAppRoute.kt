package app.virtualapp

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

/** A cloned app's detail page; forceInstall installs the app in the engine when it is missing there. */
@Serializable
data class VirtualAppRoute(val space: Int, val pkg: String, val forceInstall: Boolean = false) {

    sealed interface Action {
        data object Back : Action
        data object Login : Action
        data object GooglePay : Action
        data class AddSpace(val name: String) : Action
        data class StorageLaunch(val space: Int, val name: String) : Action
    }

    companion object {
        fun navigate(navController: NavHostController, spaceId: Int, packageName: String, forceInstall: Boolean = false) =
            navController.navigate(VirtualAppRoute(spaceId, packageName, forceInstall))

        fun registerGraph(builder: NavGraphBuilder, onUiEvent: (Action) -> Unit, navController: NavHostController) =
            builder.composable<VirtualAppRoute> {
                VirtualAppDetailScreen(hiltViewModel<VirtualAppDetailViewModel>(), onUiEvent)
            }
    }
}
