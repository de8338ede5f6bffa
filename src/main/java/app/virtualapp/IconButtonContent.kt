/*
 * Draws a fixed icon: v casts its arguments to l_2 and Int and calls renderIconButton, which
 * passes icon and VirtualAppDetailSingletons.navigationIcon to u0_2.c.
 */
package app.virtualapp

import am.a_2
import am.p_2
import e1.u0_2
import i1.l_2
import i1.o_2

class IconButtonContent(
    private val icon: a_2,
) : p_2 {

    override fun v(
        p1: Any?,
        p2: Any?,
    ): Any? {
        renderIconButton(p1 as l_2, (p2 as Number).toInt())
        return Unit
    }

    fun renderIconButton(
        // Not named $composer: the Compose compiler takes a parameter of that name for its own Composer.
        composer: l_2,
        `$changed`: Int,
    ) {
        // With mask 3, the test holds only when bit 1 is set and bit 0 is clear, e.g. 2 passes but
        // 3 does not; then, if u() is true, A() runs and the icon is not drawn.
        if ((`$changed` and 3) == 2 && composer.u()) {
            composer.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                1599575347,
                `$changed`,
                -1,
                "com.jalbetro.compose.feature.page.virtualapp.VirtualAppDetailScreen.<anonymous>.<anonymous>.<anonymous> (VirtualAppDetailScreen.kt:393)"
            )
        }
        u0_2.c(
            icon,
            null,
            false,
            null,
            null,
            VirtualAppDetailSingletons.navigationIcon,
            composer,
            196608,
            30
        )
        if (o_2.M()) {
            o_2.T()
        }
    }
}
