/*
 * Draws a single text holding a space's name. The name is the alias title when that title is
 * non-empty; otherwise it is built from StringIds.spaceNumberFormat with a one-based number. The
 * text uses the theme's textColor, and the label is chosen inside a T/I pair keyed 59442106.
 */
package app.space

import a3.g_2
import app.resources.StringIds
import e1.f3_2
import i1.l_2
import i1.o_2
import account.SpaceListState
import ui.theme.AppTheme

class SpaceLabelLambda(
    private val item: SpaceListState.Item
) : (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        drawSpaceLabel(p1, p2)
    }

    fun drawSpaceLabel(p1: l_2, p2: Int) {
        // Drawing is skipped only when p2 masked with 3 equals 2 and p1.u() is true.
        if ((p2 and 3) == 2 && p1.u()) {
            p1.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                1229110764,
                p2,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:310)"
            )
        }

        val textColor = AppTheme.colors(p1, AppTheme.stable).textColor()
        p1.T(59442106)
        // Falls back to a numbered default name when no alias is set
        val label = if (item.spaceInfo().aliasTitle.isEmpty()) {
            // The format argument is space + 1, so index 0 is shown as number 1 and index 4 as
            // number 5.
            g_2.b(
                StringIds.spaceNumberFormat,
                arrayOf<Any>(item.spaceInfo().space + 1),
                p1,
                0
            )
        } else {
            item.spaceInfo().aliasTitle
        }
        p1.I()
        f3_2.b(
            label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p1, 0, 0, 131066
        )
        if (o_2.M()) {
            o_2.T()
        }
    }
}
