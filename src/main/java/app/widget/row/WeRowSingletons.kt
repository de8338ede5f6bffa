/*
 * Holds the three default slot lambdas that WeRow falls back to when placeholder, fillWidth or
 * spacer is left out. Each is built through d_2.b under its own fixed key. The placeholder and
 * spacer bodies emit nothing beyond the optional o_2.U and o_2.T pair. The fillWidth body emits
 * z0_2.a with a modifier from g0.RowScopeWeight.b that uses weight 1f and the row's scope.
 */
package app.widget.row

import am.q_2
import g0.w0_2
import g0.z0_2
import i1.l_2
import i1.o_2
import q1.d_2

object WeRowSingletons {

    /**
     * As an object property this lambda is created once and shared by every WeRow call that
     * defaults its placeholder.
     */
    public val placeholderLambda: q_2 = d_2.b(
        /* key = */ 911232836,
        /* tracked = */ false,
        /* block = */ { rowScope: w0_2, composer: l_2, changed: Int ->
            if ((changed and 0b0001_0001 == 0b0001_0000) && composer.u()) {
                composer.A()
                return@b
            }
            if (o_2.M()) {
                o_2.U(
                    /* key = */ 911232836,
                    /* changedFlags = */ changed,
                    -1,
                    /* sourceInformation = */ "com.jalbetro.droid.gp.core.ui.we.widget.row.ComposableSingletons\$WeRowKt.lambda\$911232836.<anonymous> (WeRow.kt:23)"
                )
            }
            if (o_2.M()) {
                o_2.T()
            }
        }
    )

    public val fillWidthLambda: q_2 = d_2.b(
        /* key = */ 1014236225,
        /* tracked = */ false,
        /* block = */ { rowScope: w0_2, composer: l_2, changed: Int ->
            var flags = changed
            // Only this lambda uses rowScope, so only it records rowScope's change state. WeRow
            // ors 6 into bits 1-2, so that call skips the check here.
            if ((flags and 0b0000_0110) == 0) {
                flags = flags or (if (composer.S(rowScope)) 4 else 2)
            }
            // 0x13 keeps bit 0 and bits 1 and 4. The early exit needs bit 0 clear and bits 1 and 4
            // set, and a rowScope group of either 2 or 6 satisfies the bit-1 part.
            if (((flags and 0b0001_0011) == 0b0001_0010) && composer.u()) {
                composer.A()
                return@b
            }
            if (o_2.M()) {
                o_2.U(
                    /* key = */ 1014236225,
                    /* changedFlags = */ flags,
                    -1,
                    /* sourceInformation = */ "com.jalbetro.droid.gp.core.ui.we.widget.row.ComposableSingletons\$WeRowKt.lambda\$1014236225.<anonymous> (WeRow.kt:24)"
                )
            }
            // changed is 0 here, so z0_2.a receives none of this lambda's flags.
            z0_2.a(
                // default mask 2: the fill argument keeps its default value
                /* modifier = */ g0.RowScopeWeight.b(
                    rowScope,
                    androidx.compose.ui.d_2.a_5,
                    1f,
                    false,
                    2,
                    null
                ),
                /* composer = */ composer,
                /* changed = */ 0
            )
            if (o_2.M()) {
                o_2.T()
            }
        }
    )

    /**
     * Same shape as placeholderLambda under a different key, so the spacer default also emits
     * nothing.
     */
    public val spacerLambda: q_2 =
        d_2.b(
            /* key = */ 1521327869,
            /* tracked = */ false,
            /* block = */ { rowScope: w0_2, composer: l_2, changed: Int ->
                if ((changed and 0b0001_0001 == 0b0001_0000) && composer.u()) {
                    composer.A()
                    return@b
                }
                if (o_2.M()) {
                    o_2.U(
                        /* key = */ 1521327869,
                        /* changedFlags = */ changed,
                        -1,
                        /* sourceInformation = */ "com.jalbetro.droid.gp.core.ui.we.widget.row.ComposableSingletons\$WeRowKt.lambda\$1521327869.<anonymous> (WeRow.kt:25)"
                    )
                }
                if (o_2.M()) {
                    o_2.T()
                }
            }
        )
}
