/*
 * Wraps an onClick callback as a two-argument function that draws one button through u0_2.c, with
 * SpaceDetailSingletons.navigationBackIconLambda as the button's content.
 */
package app.space

import e1.u0_2
import i1.l_2
import i1.o_2

class ActionButtonLambda(
    private val onClick: () -> Unit
) : (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        drawActionButton(p1, p2)
    }

    fun drawActionButton(p1: l_2, p2: Int) {
        // Drawing is skipped only when the low two bits of p2 equal 2 and p1.u() is true, in which
        // case p1.A() is called instead.
        if ((p2 and 3) == 2 && p1.u()) {
            p1.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                420383342,
                p2,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:322)"
            )
        }

        u0_2.c(
            onClick,
            null,
            false,
            null,
            null,
            SpaceDetailSingletons.navigationBackIconLambda,
            p1,
            196608,
            30
        )

        if (o_2.M()) {
            o_2.T()
        }
    }
}
