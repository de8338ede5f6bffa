/*
 * Declares the serializable lock-page route, plus helpers that register the page and open it.
 * composeLockScreen builds a lambda that finds the ViewModelStoreOwner and passes LockViewModel's
 * class, a factory and creation extras to f6.d_2.c. It then hands the result and navigateToGraph
 * to LockScreen and registers the lambda for LockScreenRoute through s8.s_2.a. Both navigate
 * helpers wrap the argument list in a LockScreenRoute and pass it to h0_2.F.
 */
package app.lock

import app.ui.compose.NavOptionsHelper
import i1.l_2
import i1.o_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import q1.d_2
import r8.h0_2
import r8.j1_2
import r8.m1_2
import r8.o1_2
import r8.z_2

@Serializable
@SerialName("com.jalbetro.compose.feature.page.lock.LockScreenRoute")
data class LockScreenRoute(
    val args: List<String>,
) {
    companion object {
        fun j1_2.composeLockScreen(navigateToGraph: (LockScreenAction) -> Unit) {
            val content = d_2.b(413049951, true) { _: y.b_2, _: z_2, composer: l_2, changed: Int ->
                if (o_2.M()) {
                    o_2.U(
                        413049951, changed, -1,
                        "com.jalbetro.compose.feature.page.lock.LockScreenRoute.Companion.composeLockScreen.<anonymous> (LockScreenRoute.kt:36)"
                    )
                }
                // Resolves the view model from the current ViewModelStoreOwner.
                composer.g(1890788296)
                val owner = f6.b_2.a.c(composer, f6.b_2.c)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = x5.a_2.a(owner, composer, 0)
                composer.g(1729797275)
                // An owner that is an androidx.lifecycle.k_2 supplies its own
                // defaultViewModelCreationExtras. Any other owner falls back to e6.a_2.b_2.c.
                val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else e6.a_2.b_2.c
                val viewModel = f6.d_2.c(LockViewModel::class.java, owner, null, factory, extras, composer, 36936, 0)
                composer.O()
                composer.O()
                LockScreen(navigateToGraph, viewModel, composer, 0)
                if (o_2.M()) {
                    o_2.T()
                }
            }
            s8.s_2.a(this, LockScreenRoute::class, emptyMap(), emptyList(), null, null, null, null, null, content)
        }

        fun m1_2.navigate(args: List<String>, navOptions: o1_2 = NavOptionsHelper.defaultNavOptions(this)) {
            h0_2.F(this, LockScreenRoute(args), navOptions, null, 4, null)
        }

        // The names NavigationGraph calls.
        fun registerGraph(builder: j1_2, navigateToGraph: (LockScreenAction) -> Unit) = builder.composeLockScreen(navigateToGraph)

        // NavController's own navigate(route) would take the list itself as the route.
        fun navigate(navController: m1_2, args: List<String>) =
            h0_2.F(navController, LockScreenRoute(args), NavOptionsHelper.defaultNavOptions(navController), null, 4, null)
    }

    sealed interface LockScreenAction {
        data object Back : LockScreenAction

        data class LaunchVirtualApp(@JvmField val space: Int, val pkg: String) : LockScreenAction

        data class SpaceDetail(@JvmField val space: Int) : LockScreenAction

        data class AppDetail(@JvmField val space: Int, val pkg: String) : LockScreenAction

        data class SpaceStorageDetail(@JvmField val space: Int) : LockScreenAction
    }
}
