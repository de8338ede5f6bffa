package app.language

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

@Serializable
data object LanguageScreenRoute {
    sealed interface LanguageEvent {
        data object Back : LanguageEvent
    }

    fun navigate(navController: NavHostController) = navController.navigate(LanguageScreenRoute)

    fun addToNavGraph(builder: NavGraphBuilder, onEvent: (LanguageEvent) -> Unit) =
        builder.composable<LanguageScreenRoute> { LanguageScreen(hiltViewModel(), onEvent) }
}
