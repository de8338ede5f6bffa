/*
 * Adapts the two-argument p_2 call into renderContent. renderContent passes the held content and
 * the back icon from SystemAppListComposables into u0_2.c, or calls composer.A() instead.
 */
package app.install

import am.a_2
import am.p_2
import e1.u0_2
import i1.l_2
import i1.o_2

class ScreenContentLambda(
    private val content: a_2
) : p_2 {
    override fun v(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as l_2, (p2 as Number).toInt())
        return kotlin.Unit
    }

    fun renderContent(composer: l_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer may skip
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            if (o_2.M()) o_2.U(583007539, changed, -1, "com.jalbetro.compose.feature.page.sysapps.SystemListScreen.<anonymous>.<anonymous>.<anonymous> (SystemAppListScreen.kt:270)")
            // content fills the first slot; the trailing 0x30000 and 30 are fixed ints passed
            // after the composer.
            u0_2.c(
                content,
                null,
                false,
                null,
                null,
                SystemAppListComposables.getBackIcon(),
                composer,
                0x30000,
                30
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }
}
