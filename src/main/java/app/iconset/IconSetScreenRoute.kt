package app.iconset

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

@Serializable
data object IconSetScreenRoute {
    sealed interface Route {
        data object BackRoute : Route
    }

    fun navigate(navController: NavHostController) = navController.navigate(IconSetScreenRoute)

    fun addToNavGraph(builder: NavGraphBuilder, onEvent: (Route) -> Unit) =
        builder.composable<IconSetScreenRoute> { IconSetScreen(onEvent, iconSetScreenViewModel = hiltViewModel()) }
}
