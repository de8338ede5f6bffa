/*
 * Draws a sticky list header showing a single character. R casts its four arguments and calls
 * renderHeader. Unless the changed bits and composer.u() send it to composer.A(), renderHeader
 * passes the character as text to f3_2.b with a modifier, the header color from ThemeColors and a
 * text style from y0_2.
 */
package app.install

import am.r_2
import androidx.compose.ui.d_2
import app.theme.ThemeColors
import e1.f3_2
import e1.y0_2
import i0.c_2
import i1.l_2
import i1.o_2
import s3.h_2

class StickyHeaderLambda(private val header: Char) : r_2 {
    override fun R(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        renderHeader(p1 as c_2, (p2 as Number).toInt(), p3 as l_2, (p4 as Number).toInt())
        return kotlin.Unit
    }

    fun renderHeader(stickyHeader: c_2, itemIndex: Int, composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip
        if ((changed and 0x81) != 0x80 || !composer.u()) {
            // Runs only when o_2.M() is true and is balanced by the o_2.T() call under the same
            // check at the end.
            if (o_2.M()) o_2.U(-2000952670, changed, -1, "com.jalbetro.compose.feature.page.sysapps.SystemListView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemAppListScreen.kt:456)")
            // A char becomes a one-character string, so 'B' is shown as "B".
            val headerText = header.toString()
            val style = y0_2.a.c(composer, y0_2.b).k()

            // The modifier is built inside out: v_2.h on d_2.a_5 first, then r_2.j with h_2.p(12)
            // and h_2.p(8).
            f3_2.b(
                headerText,
                androidx.compose.foundation.layout.r_2.j(
                    androidx.compose.foundation.layout.v_2.h(
                        d_2.a_5, 0.0f, 1, null
                    ),
                    h_2.p(12),
                    h_2.p(8)
                ),
                ThemeColors.INSTANCE.getColors(composer, ThemeColors.STABLE).getHeaderColor(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65528
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }
}
