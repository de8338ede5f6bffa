/*
 * Registers the welcome screen on a j1_2 builder, keyed by the WelcomeScreenRoute class. The
 * screen's content obtains a PluginListViewModel from the current ViewModelStoreOwner and renders
 * GuidingScreen with a navigation callback. registerRoute narrows that callback so it only
 * receives PermissionAction values.
 */
package welcome

import androidx.lifecycle.k_2
import i1.l_2
import i1.o_2
import q1.d_2
import r8.j1_2
import r8.z_2
import s8.s_2
import kotlinx.serialization.Serializable as n_2
import x5.a_2
import y.b_2

/**
 * Serializable through the n_2 alias; its class is the key handed to s_2.a when the screen is
 * registered.
 */
@n_2
internal data object WelcomeScreenRoute {

    fun j1_2.composeWelcomeScreen(navigateToGraph: (Any) -> Unit) {
        val content = d_2.b(785182267, true) { _: b_2, _: z_2, composer: l_2, changed: Int ->
            if (o_2.M()) {
                o_2.U(
                    785182267, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome.WelcomeScreenRoute" +
                        ".composeWelcomeScreen.<anonymous> (WelcomeScreenRoute.kt:25)"
                )
            }
            // Each composer.g group opened here is closed by one of the two composer.O() calls
            // that follow view model creation.
            composer.g(1890788296)
            val owner = f6.b_2.a.c(composer, f6.b_2.c)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = a_2.a(owner, composer, 0)
            composer.g(1729797275)
            // An owner of type k_2 supplies its own default creation extras; any other owner falls
            // back to e6.a_2.b_2.c.
            val extras = if (owner is k_2) owner.defaultViewModelCreationExtras else e6.a_2.b_2.c
            val viewModel = f6.d_2.c(
                PluginListViewModel::class.java, owner, null, factory, extras, composer, 36936, 0
            )
            composer.O()
            composer.O()
            GuidingScreen(navigateToGraph, null, viewModel, composer, 0, 2)
            if (o_2.M()) {
                o_2.T()
            }
        }
        // Passes an empty map and an empty list, leaves every other nullable slot null, and
        // supplies the content body built above.
        s_2.a(this, WelcomeScreenRoute::class, emptyMap(), emptyList(), null, null, null, null, null, content)
    }

    // The name NavigationGraph calls.
    fun registerRoute(builder: j1_2, onAction: (PermissionAction) -> Unit) =
        builder.composeWelcomeScreen { if (it is PermissionAction) onAction(it) }

    /**
     * GrantPermission is the only variant and carries a permission string with its description.
     * registerRoute forwards values of this interface and drops every other value sent through
     * navigateToGraph.
     */
    sealed interface PermissionAction {
        data class GrantPermission(
            val permission: String,
            val description: String,
        ) : PermissionAction
    }
}
