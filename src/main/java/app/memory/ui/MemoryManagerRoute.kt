package app.memory.ui

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

@Serializable
data object MemoryManagerRoute {
    sealed interface Event {
        data object Back : Event
    }

    fun navigate(navController: NavHostController) = navController.navigate(MemoryManagerRoute)

    fun addToGraph(builder: NavGraphBuilder, onEvent: (Event) -> Unit) =
        builder.composable<MemoryManagerRoute> { MemoryScreen(onEvent, viewModel = hiltViewModel()) }
}
