/*
 * Draws one icon that shows whether the item's space is hidden. It uses AppIcons.hiddenStateIcon
 * when hide is true and visibleStateIcon otherwise, tints it with the theme's iconTint and draws
 * it through v0_2.c.
 */
package app.space

import account.SpaceListState
import app.ui.icons.AppIcons
import e1.v0_2
import i1.l_2
import i1.o_2
import i2.d_2
import ui.theme.AppTheme

class TrailingIconLambda(
    private val item: SpaceListState.Item
) : (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        drawTrailingIcon(p1, p2)
    }

    fun drawTrailingIcon(p1: l_2, p2: Int) {
        if ((p2 and 3) == 2 && p1.u()) {
            p1.A()
            return
        }
        if (o_2.M()) {
            o_2.U(
                -1509050111,
                p2,
                -1,
                "com.jalbetro.compose.feature.page.space.SpaceDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SpaceDetailScreen.kt:405)"
            )
        }

        // Trailing icon
        val icon: d_2
        if (item.spaceInfo().hide) {
            p1.T(1501790710)
            icon = AppIcons.hiddenStateIcon()
        } else {
            p1.T(1501793622)
            icon = AppIcons.visibleStateIcon()
        }
        v0_2.c(icon, null, null, AppTheme.colors(p1, AppTheme.stable).iconTint(), p1, 48, 4)
        p1.I()
        if (o_2.M()) {
            o_2.T()
        }
    }
}
