/*
 * Describes the reset password destination as a serializable route object and provides ways to add
 * it to a navigation graph and navigate to it. The screen gets its view model from Hilt and
 * reports events through a callback; Back is the only event.
 */
package auth.resetpassword

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import app.ui.compose.navOptionsPopUpTo
import kotlinx.serialization.Serializable

/**
 * Type-safe navigation needs this to encode the route.
 */
@Serializable
data object ResetPwdScreenRoute {
  public fun NavGraphBuilder.composeResetPwdScreen(navigateToGraph: (ResetPwdEvent) -> Unit) {
    // Passing null transitions leaves the animations to the host's defaults.
    composable<ResetPwdScreenRoute>(
      typeMap = emptyMap(),
      deepLinks = emptyList(),
      popEnterTransition = null,
      popExitTransition = null,
      exitTransition = null,
      enterTransition = null,
      content = {
          ResetPwdScreen(
            navigateToGraph = navigateToGraph,
            viewModel = hiltViewModel(),
          )
        }
    )
  }

  /**
   * The default options are built from this same controller.
   */
  public fun NavController.navigate(navOptions: NavOptions = navOptionsPopUpTo(this)) {
    navigate(this@ResetPwdScreenRoute, navOptions)
  }

  /** The names NavigationGraph calls. */
  fun navigate(navController: NavController) = navController.navigate()

  /**
   * Member extensions can only be called inside the object's scope, so these plain wrappers let
   * outside code call them.
   */
  fun addToGraph(builder: NavGraphBuilder, navigateToGraph: (ResetPwdEvent) -> Unit) = builder.composeResetPwdScreen(navigateToGraph)

  public sealed interface ResetPwdEvent {
    public data object Back : ResetPwdEvent
  }
}
