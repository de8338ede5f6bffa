/*
 * Registers the privacy screen with a navigation builder under the PrivacyScreenRoute class. The
 * extension's lambda resolves a ViewModelStoreOwner, throwing if none is present, then obtains a
 * PrivacyViewModel from that owner's factory and creation extras. It passes the view model and
 * navigateToGraph to PrivacyScreen. The register wrapper does the same with the builder passed
 * explicitly.
 */
package app.privacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import i1.l_2
import kotlinx.serialization.Serializable
import q1.d_2
import r8.j1_2
import r8.z_2
import s8.s_2

@Serializable
data object PrivacyScreenRoute {
    sealed interface Destination {
        data object Home : Destination
    }

    fun j1_2.composePrivacyScreen(navigateToGraph: (Any?) -> Unit) {
        // Each composer.g is closed by a composer.O: two opens, then two closes, so adding or
        // removing one means changing its partner.
        val content = { _: y.b_2, _: z_2, composer: l_2, _: Int ->
            composer.g(1890788296)
            val viewModelStoreOwner = f6.b_2.a.c(composer, f6.b_2.c)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = x5.a_2.a(viewModelStoreOwner, composer, 0)
            composer.g(1729797275)
            val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // Owners that supply a default factory also supply their own creation extras; any
                // other owner falls back to e6.a_2.b_2.c.
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                e6.a_2.b_2.c
            }
            val viewModel = f6.d_2.c(PrivacyViewModel::class.java, viewModelStoreOwner, null, factory, extras, composer, 36936, 0)
            composer.O()
            composer.O()
            PrivacyScreen(null, navigateToGraph, viewModel as PrivacyViewModel, composer, 0, 1)
        }
        val lambda = d_2.b(286016955, true, content)
        s_2.a(
            this,
            PrivacyScreenRoute::class,
            emptyMap(),
            emptyList(),
            null,
            null,
            null,
            null,
            null,
            lambda,
        )
    }

    // The name NavigationGraph calls.
    @JvmName("register")
    fun composePrivacyScreen(builder: j1_2, navigateToGraph: (Any?) -> Unit) = builder.composePrivacyScreen(navigateToGraph)
}
