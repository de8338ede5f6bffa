/*
 * Registers the QualaNix screen in a navigation graph under its serializable route and a launcher
 * deep link, and passes the four exit callbacks straight through to QualaNixScreen.
 */
package qualanix

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import kotlinx.serialization.Serializable

@Serializable
data object QualaNixScreenRoute {
    /**
     * This is a member extension, so it must be called with QualaNixScreenRoute in scope, for
     * example inside with(QualaNixScreenRoute) within a NavHost builder.
     */
    fun NavGraphBuilder.qualaNix(
        onExit: () -> Unit,
        onExitToLogin: () -> Unit,
        onExitToRecharge: () -> Unit,
        onSetPauseFinish: () -> Unit
    ) {
        composable<QualaNixScreenRoute>(
            deepLinks = listOf(
                navDeepLink {
                    // The {space} and {pkg} placeholders become the "space" and "pkg" arguments
                    // that QualaNixViewModel reads from SavedStateHandle.
                    uriPattern = "app://mc.router.example/launcher/{space}/{pkg}"
                },
            )
        ) {
            QualaNixScreen(
                onExit = onExit,
                onExitToLogin = onExitToLogin,
                onExitToRecharge = onExitToRecharge,
                onSetPauseFinish = onSetPauseFinish
            )
        }
    }

}
