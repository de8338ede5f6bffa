/*
 * Defines the serializable navigation destination for the install task screen. navigate pushes
 * this route using NavOptionsHelper options built from the same controller by default, and
 * registerRoute adds a composable destination. That destination obtains a Hilt view model and
 * gives the screen a callback taking InstallArgs, either ApkBuild or Back.
 */
package installtask

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.compose.NavOptionsHelper
import kotlinx.serialization.Serializable

@Serializable
data object InstallTaskScreenRoute {
   fun NavHostController.navigate(navOptions: NavOptions = NavOptionsHelper.navOptionsPopUpTo(this)) {
      navigate(InstallTaskScreenRoute, navOptions)
   }

   // NavigationGraph's forms of navigate and registerRoute
   fun navigate(navController: NavHostController) = navController.navigate()

   /**
    * The member form and the extension form both compile to registerRoute(NavGraphBuilder,
    * Function1) on the JVM, so this rename avoids a signature clash.
    */
   @JvmName("registerRouteIn")
   fun registerRoute(builder: NavGraphBuilder, navigateToGraph: (InstallArgs) -> Unit) =
      builder.registerRoute(navigateToGraph)

   fun NavGraphBuilder.registerRoute(navigateToGraph: (InstallArgs) -> Unit) {
      composable<InstallTaskScreenRoute> {
         val viewModel = hiltViewModel<InstallTaskViewModel>()
         InstallTaskScreen(navigateToGraph, viewModel = viewModel)
      }
   }

   sealed interface InstallArgs {
      data class ApkBuild(val space: Int, val pkg: String, val pluginPkg: String) : InstallArgs

      data object Back : InstallArgs
   }
}
