/*
 * Draws one text that tells whether the item's space is hidden. It uses StringIds.hiddenStateLabel
 * when hide is true and visibleStateLabel otherwise, resolves the id with g_2.a and draws it in
 * the theme's textColor.
 */
package app.space

import a3.g_2
import account.SpaceListState
import app.resources.StringIds
import e1.f3_2
import i1.l_2
import i1.o_2
import ui.theme.AppTheme

class StatusTextLambda(
    private val item: SpaceListState.Item
) : (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        drawStatusText(p1, p2)
    }

    fun drawStatusText(p1: l_2, p2: Int) {
        if ((p2 and 3) == 2 && p1.u()) {
            p1.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                466837886,
                p2,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:403)"
            )
        }

        // Status text
        val labelId: Int
        if (item.spaceInfo().hide) {
            p1.T(1954612318)
            labelId = StringIds.hiddenStateLabel
        } else {
            p1.T(1954614558)
            labelId = StringIds.visibleStateLabel
        }
        val label = g_2.a(labelId, p1, 0)
        p1.I()
        f3_2.b(
            label, null, AppTheme.colors(p1, AppTheme.stable).textColor(), 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, p1, 0, 0, 131066
        )
        if (o_2.M()) {
            o_2.T()
        }
    }
}
