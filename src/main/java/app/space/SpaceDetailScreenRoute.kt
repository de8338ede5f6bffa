package app.space

import account.SpaceInfo
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The detail page of one space. SpaceViewModel reads [space] from the route; [isFromLock] is set
 * when the lock screen opened it, which then leaves the back stack.
 */
@Serializable
@SerialName("com.jalbetro.compose.feature.page.space.SpaceDetailScreenRoute")
data class SpaceDetailScreenRoute(val space: Int, val isFromLock: Boolean = false) {

    sealed interface SpaceDetailAction {
        data object Back : SpaceDetailAction

        data object Login : SpaceDetailAction

        data object GooglePay : SpaceDetailAction

        data class AddSpace(val space: Int) : SpaceDetailAction

        data class LaunchDetail(val space: Int, val pkg: String) : SpaceDetailAction

        data class LaunchStorage(val spaceInfo: SpaceInfo) : SpaceDetailAction

        data class Lock(val spaceInfo: SpaceInfo) : SpaceDetailAction

        data class UnLock(val spaceInfo: SpaceInfo) : SpaceDetailAction
    }

    companion object {
        fun addSpaceDetailGraph(builder: NavGraphBuilder, navigateToGraph: (SpaceDetailAction) -> Unit) {
            builder.composable<SpaceDetailScreenRoute> {
                SpaceDetailScreen(navigateToGraph, hiltViewModel<SpaceViewModel>())
            }
        }

        fun navigateToSpaceDetail(navController: NavController, spaceId: Int, isFromLock: Boolean = false) {
            val from = navController.currentDestination?.id
            navController.navigate(SpaceDetailScreenRoute(spaceId, isFromLock)) {
                if (isFromLock && from != null) {
                    popUpTo(from) { inclusive = true }
                }
            }
        }
    }
}
