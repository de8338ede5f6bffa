/*
 * Defines a serializable navigation route carrying a space id, an icon flag and a name, plus
 * helpers to register and open it. Registration uses s_2.a with a composable that resolves an
 * InstallViewModel from the current ViewModelStoreOwner and renders systemAppListScreen with the
 * given callback. Navigation builds the route from its arguments, using pop-up-to options by
 * default.
 */
package app.install

import am.l_2
import androidx.lifecycle.k_2
import app.ui.compose.NavOptionsHelper
import i1.o_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import r8.j1_2
import r8.m1_2
import r8.o1_2
import r8.z_2
import s8.s_2
import y.b_2

/**
 * The SerialName fixes the encoded type name, so renaming the class does not change it.
 */
@Serializable
@SerialName("com.jalbetro.compose.feature.page.sysapps.SystemAppListRoute")
data class SystemAppListRoute(
    val space: Int,
    val isGetIcon: Boolean,
    val setName: String
) {
    companion object {
        fun j1_2.composeSystemAppListScreen(navigateToGraph: l_2) {
            s_2.a(
                this,
                SystemAppListRoute::class,
                emptyMap(),
                emptyList(),
                null,
                null,
                null,
                null,
                null,
                q1.d_2.b(1570587972, true) { _: b_2, _: z_2, composer: i1.l_2, changed: Int ->
                    if (o_2.M()) o_2.U(1570587972, changed, -1, "com.jalbetro.compose.feature.page.sysapps.SystemAppListRoute.Companion.composeSystemAppListScreen.<anonymous> (SystemAppListRoute.kt:35)")
                    composer.g(1890788296)
                    // The owner comes from a composition local lookup; null ends in the
                    // IllegalStateException below.
                    val owner1 = f6.b_2.a.c(composer, f6.b_2.c)
                    if (owner1 == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = x5.a_2.a(owner1, composer, 0)
                    composer.g(1729797275)
                    // Owners that are k_2 supply their own creation extras; others get
                    // e6.a_2.b_2.c.
                    val extras = if (owner1 is k_2) owner1.defaultViewModelCreationExtras else e6.a_2.b_2.c
                    val installViewModel = f6.d_2.c(InstallViewModel::class.java, owner1, null, factory, extras, composer, 36936, 0) as InstallViewModel
                    // These two O() calls pair with the g(1729797275) and g(1890788296) calls
                    // above, in reverse order.
                    composer.O()
                    composer.O()
                    systemAppListScreen(navigateToGraph, null, installViewModel, composer, 0, 2)
                    if (o_2.M()) o_2.T()
                    kotlin.Unit
                }
            )
        }

        // NavigationGraph's forms: isFromWallet asks for an icon, pkg is the name to set
        fun addSystemAppListGraph(builder: j1_2, navigateToGraph: (SystemAppListAction) -> Unit) =
            builder.composeSystemAppListScreen { navigateToGraph(it as SystemAppListAction) }

        /**
         * Forwards to the extension below with defaults false and an empty pkg, keeping its
         * navOptions default.
         */
        fun navigateToSystemAppList(navController: m1_2, spaceId: Int, isFromWallet: Boolean = false, pkg: String = "") =
            navController.navigateToSystemAppList(spaceId, isFromWallet, pkg)

        /**
         * navOptions defaults to NavOptionsHelper.navOptionsPopUpTo(this), evaluated on each call
         * for this controller.
         */
        fun m1_2.navigateToSystemAppList(
            space: Int,
            isGetIcon: Boolean = false,
            setName: String = "",
            navOptions: o1_2 = NavOptionsHelper.navOptionsPopUpTo(this)
        ) {
            navigate(
                SystemAppListRoute(
                    space = space,
                    isGetIcon = isGetIcon,
                    setName = setName
                ),
                navOptions
            )
        }
    }

    /**
     * addSystemAppListGraph casts every callback value to this type, so any other value throws
     * ClassCastException.
     */
    sealed interface SystemAppListAction {
        data object Back : SystemAppListAction
        data class IconBack(val iconPath: Any?, val setName: String) : SystemAppListAction
        data class ApkBuild(val space: Int, val pkg: String, val pluginPkg: String) : SystemAppListAction
    }
}
