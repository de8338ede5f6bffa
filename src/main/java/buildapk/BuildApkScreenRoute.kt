/*
 * Registers and opens a type-safe navigation destination for BuildApkScreen, carrying space, pkg
 * and pluginPkg as its arguments. Registering builds the screen with a Hilt view model and hands
 * the screen's exit requests to a NavTarget callback. Navigating creates the route object and by
 * default uses options from NavOptionsHelper.navOptionsPopUpToSaved.
 */
package buildapk

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.compose.NavOptionsHelper
import kotlinx.serialization.Serializable

@Serializable
data class BuildApkScreenRoute(
    val space: Int,
    val pkg: String,
    val pluginPkg: String,
) {

    /**
     * The caller's callback maps each of these requests to real navigation.
     */
    sealed interface NavTarget {
        data object Back : NavTarget
        data object AiChat : NavTarget
        data object Http : NavTarget
    }

    companion object {

        // NavigationGraph's forms of the two functions below
        @JvmName("composeBuildApkScreenIn")
        fun composeBuildApkScreen(builder: NavGraphBuilder, navigateToGraph: (NavTarget) -> Unit) =
            builder.composeBuildApkScreen(navigateToGraph)

        /**
         * This delegates to the extension below, so the default navOptions apply.
         */
        fun navigate(navController: NavHostController, space: Int, pkg: String, pluginPkg: String) =
            navController.navigate(space, pkg, pluginPkg)

        fun NavGraphBuilder.composeBuildApkScreen(
            navigateToGraph: (NavTarget) -> Unit,
        ) {
            composable<BuildApkScreenRoute> {
                // hiltViewModel() scopes the view model to this back stack entry.
                val apkViewModel: ApkBuildViewModel = hiltViewModel()
                BuildApkScreen(
                    navigateToGraph = navigateToGraph,
                    viewModel = apkViewModel,
                )
            }
        }

        /**
         * The default options are built per call from this controller.
         */
        fun NavHostController.navigate(
            space: Int,
            pkg: String,
            pluginPkg: String,
            navOptions: NavOptions = NavOptionsHelper.navOptionsPopUpToSaved(this),
        ) {
            navigate(
                route = BuildApkScreenRoute(
                    space = space,
                    pkg = pkg,
                    pluginPkg = pluginPkg,
                ),
                navOptions = navOptions,
            )
        }
    }
}
