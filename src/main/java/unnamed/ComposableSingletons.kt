/*
 * Holds three composable lambdas for a login screen, each created once by q1.d_2.b with a fixed
 * integer key and kept in a field. Each body runs unless its changed check matches and u() is
 * true, in which case it calls A() instead. While o_2.M() is true the body is bracketed by o_2.U
 * with the key and o_2.T.
 */
package unnamed

import am.p_2
import am.q_2

import a3.g_2

import app.ui.icons.f_2

import e1.f3_2
import e1.v0_2

import g0.w0_2

import i1.l_2
import i1.o_2

internal object `ComposableSingletons$LoginScreenKt` {
    val `lambda$1335553084`: p_2 = q1.d_2.b(1335553084, false, { composer: l_2, changed: Int ->
        if ((changed and 3) != 2 || !composer.u()) {
            if (o_2.M()) {
                o_2.U(
                    1335553084,
                    changed,
                    -1,
                    "ComposableSingletons\$LoginScreenKt.lambda\$1335553084.<anonymous> (LoginScreen.kt:77)"
                )
            }
            // This call passes a color from pj.d_2 in the third slot and ends with 131066, unlike
            // the third lambda, which passes 0L there and ends with 131070.
            f3_2.b(
                g_2.a(ak.d_2.o0, composer, 0),
                null,
                pj.d_2.a.a(composer, pj.d_2.b).n(),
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
                null,
                composer,
                0,
                0,
                131066
            )
            if (o_2.M()) {
                o_2.T()
            }
        } else {
            composer.A()
        }
    })

    val `lambda$431902363`: p_2 = q1.d_2.b(431902363, false, { composer: l_2, changed: Int ->
        if ((changed and 3) != 2 || !composer.u()) {
            if (o_2.M()) {
                o_2.U(
                    431902363,
                    changed,
                    -1,
                    "ComposableSingletons\$LoginScreenKt.lambda\$431902363.<anonymous> (LoginScreen.kt:86)"
                )
            }
            // The value from f_2.a.e() is given the label "navigation back", with 48 and 4 as the
            // trailing flag arguments.
            v0_2.c(
                f_2.a.e(),
                "navigation back",
                null,
                pj.d_2.a.a(composer, pj.d_2.b).t(),
                composer,
                48,
                4
            )
            if (o_2.M()) {
                o_2.T()
            }
        } else {
            composer.A()
        }
    })

    val `lambda$964983546`: q_2 = q1.d_2.b(964983546, false, { button: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) != 16 || !composer.u()) {
            if (o_2.M()) {
                o_2.U(
                    964983546,
                    changed,
                    -1,
                    "ComposableSingletons\$LoginScreenKt.lambda\$964983546.<anonymous> (LoginScreen.kt:297)"
                )
            }
            f3_2.b(
                g_2.a(ak.d_2.l0, composer, 0),
                null,
                0L,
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
                null,
                composer,
                0,
                0,
                131070
            )
            if (o_2.M()) {
                o_2.T()
            }
        } else {
            composer.A()
        }
    })
}
