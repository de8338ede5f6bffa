/*
 * Holds two stored lambdas, each built once by d_2.b from a fixed integer key and a body. Both
 * bodies are the same. Each body has an early-return check. It then passes
 * AppIcons.lockButtonIcon() to v0_2.c and the g_2.a result for StringIds.lockButtonLabel to
 * f3_2.b. That work sits between an o_2.U call and an o_2.T call, and both calls depend on
 * o_2.M().
 */
package app.lock

import a3.g_2
import app.resources.StringIds
import app.ui.icons.AppIcons
import e1.f3_2
import e1.v0_2
import g0.w0_2
import i1.l_2
import i1.o_2
import q1.d_2

// Content of the filled tonal buttons on the lock screen: an icon followed by a label.
internal object LockScreenComposables {
    /**
     * The key given to d_2.b matches the number in the field name and in the o_2.U call. Keep all
     * three in step if the key changes.
     */
    val `lambda$-116457732` = d_2.b(-116457732, false) { _: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.A()
            return@b
        }
        if (o_2.M()) {
            o_2.U(
                -116457732, changed, -1,
                "com.jalbetro.compose.feature.page.lock.ComposableSingletons\$LockScreenKt.lambda\$-116457732.<anonymous> (LockScreen.kt:195)"
            )
        }
        v0_2.c(AppIcons.lockButtonIcon(), null, null, 0L, composer, 48, 12)
        f3_2.b(
            g_2.a(StringIds.lockButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 0, 0, 131070
        )
        if (o_2.M()) {
            o_2.T()
        }
    }

    /**
     * This body matches the lambda above and differs only in its key and its source-location
     * string. An edit to one lambda usually belongs in both.
     */
    val `lambda$1723980595` = d_2.b(1723980595, false) { _: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.A()
            return@b
        }
        if (o_2.M()) {
            o_2.U(
                1723980595, changed, -1,
                "com.jalbetro.compose.feature.page.lock.ComposableSingletons\$LockScreenKt.lambda\$1723980595.<anonymous> (LockScreen.kt:243)"
            )
        }
        v0_2.c(AppIcons.lockButtonIcon(), null, null, 0L, composer, 48, 12)
        f3_2.b(
            g_2.a(StringIds.lockButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 0, 0, 131070
        )
        if (o_2.M()) {
            o_2.T()
        }
    }
}
