/*
 * Holds prebuilt lambdas for the storage screen: a themed title, three icons (back, sort and menu)
 * and three text labels for buttons. Each lambda is created once through d_2.b with its own fixed
 * integer key and then reused by whoever reads the field. Every body has the same shape. A check
 * on the changed flags and on composer.u() decides whether to draw. When o_2.M() is true, the
 * drawing is wrapped between o_2.U and o_2.T. When the check fails, the body calls composer.A()
 * instead of drawing.
 */
package app.storage

import a3.g_2
import app.resources.StringIds
import app.ui.icons.AppIcons
import e1.f3_2
import e1.v0_2
import e1.y0_2
import g0.w0_2
import i1.l_2
import i1.o_2
import q1.d_2
import ui.theme.AppTheme

/**
 * Composable lambda instances for the storage screen.
 */
object StorageComposables {
    /**
     * The integer key given to d_2.b is repeated as the first argument of o_2.U below. Every
     * lambda in this file follows that pattern, each with its own key.
     */
    val titleLambda: (l_2, Int) -> Unit = d_2.b(17008846, false) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            // o_2.U here and o_2.T at the end are both guarded by o_2.M(), so they come as a pair
            // whenever M() gives the same answer both times. The string passed is a text label for
            // this lambda.
            if (o_2.M()) o_2.U(
                17008846,
                changed,
                -1,
                "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$17008846.<anonymous> (StorageScreen.kt:152)"
            )

            // The title text comes from StringIds.storageTitle and takes its color from
            // titleColor() of the current theme colors, unlike the button labels further down,
            // which leave that argument as 0L.
            f3_2.b(
                g_2.a(StringIds.storageTitle, composer, 0),
                null,
                AppTheme.colorsProvider.current(
                    composer,
                    AppTheme.stable
                ).titleColor(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131066
            )
            if (o_2.M()) o_2.T()
        } else {
            // Reached only when the low bits of changed equal 2 and composer.u() returned true.
            composer.A()
        }
    }

    val navBackLambda: (l_2, Int) -> Unit = d_2.b(-1069729585, false) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            if (o_2.M()) o_2.U(
                -1069729585,
                changed,
                -1,
                "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$-1069729585.<anonymous> (StorageScreen.kt:161)"
            )
            // The back icon is tinted with iconColor() and passes the text "navigation back" as
            // its second argument. The sort and menu lambdas below repeat this call with a
            // different icon and text.
            v0_2.c(
                AppIcons.icons.back(),
                "navigation back",
                null,
                AppTheme.colorsProvider.current(composer, AppTheme.stable).iconColor(),
                composer, 48, 4
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }

    val sortLambda: (l_2, Int) -> Unit = d_2.b(1492474811, false) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            if (o_2.M()) o_2.U(
                1492474811,
                changed,
                -1,
                "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$1492474811.<anonymous> (StorageScreen.kt:171)"
            )
            v0_2.c(
                AppIcons.icons.sort(),
                "Sort",
                null,
                AppTheme.colorsProvider.current(composer, AppTheme.stable).iconColor(),
                composer, 48, 4
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }

    val menuLambda: (l_2, Int) -> Unit = d_2.b(-671570460, false) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            if (o_2.M()) o_2.U(
                -671570460,
                changed,
                -1,
                "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$-671570460.<anonymous> (StorageScreen.kt:199)"
            )
            // The menu icon passes null where the back and sort icons pass a text.
            v0_2.c(
                AppIcons.icons.menu(),
                null,
                null,
                AppTheme.colorsProvider.current(composer, AppTheme.stable).iconColor(),
                composer, 48, 4
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }

    /**
     * This lambda takes an extra w0_2 scope that its body never reads. With three parameters, the
     * flag check masks with 0x11 and compares against 0x10. So changed = 0x10 or 0x12 leaves the
     * decision to composer.u(), while changed = 0x01 always draws.
     */
    val textButtonLambda: (w0_2, l_2, Int) -> Unit =
        d_2.b(-892594120, false) { scope: w0_2, composer: l_2, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.u()) {
                if (o_2.M()) o_2.U(
                    -892594120,
                    changed,
                    -1,
                    "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$-892594120.<anonymous> (StorageScreen.kt:677)"
                )
                // The button labels leave the color argument at 0L and instead pass
                // y0_2.a.c(composer, y0_2.b).l() near the end, with a trailing integer that
                // differs from the title call's.
                f3_2.b(
                    g_2.a(StringIds.storageTextButton, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    y0_2.a.c(
                        composer,
                        y0_2.b
                    ).l(),
                    composer, 0, 0, 65534
                )
                if (o_2.M()) o_2.T()
            } else {
                composer.A()
            }
        }

    /**
     * Same shape as the text-button lambda above, differing only in its key, label string and
     * StringIds entry.
     */
    val confirmButtonLambda: (w0_2, l_2, Int) -> Unit =
        d_2.b(2054823713, false) { scope: w0_2, composer: l_2, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.u()) {
                if (o_2.M()) o_2.U(
                    2054823713,
                    changed,
                    -1,
                    "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$2054823713.<anonymous> (StorageScreen.kt:691)"
                )
                f3_2.b(
                    g_2.a(StringIds.storageConfirmButton, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    y0_2.a.c(
                        composer,
                        y0_2.b
                    ).l(),
                    composer, 0, 0, 65534
                )
                if (o_2.M()) o_2.T()
            } else {
                composer.A()
            }
        }

    /**
     * A third label with the same structure, reading its text from StringIds.storageActionButton.
     */
    val actionButtonLambda: (w0_2, l_2, Int) -> Unit =
        d_2.b(311766272, false) { scope: w0_2, composer: l_2, changed: Int ->
            if ((changed and 0x11) != 0x10 || !composer.u()) {
                if (o_2.M()) o_2.U(
                    311766272,
                    changed,
                    -1,
                    "com.example.compose.feature.page.storage.ComposableSingletons\$StorageScreenKt.lambda\$311766272.<anonymous> (StorageScreen.kt:705)"
                )
                f3_2.b(
                    g_2.a(StringIds.storageActionButton, composer, 0),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    y0_2.a.c(
                        composer,
                        y0_2.b
                    ).l(),
                    composer, 0, 0, 65534
                )
                if (o_2.M()) o_2.T()
            } else {
                composer.A()
            }
        }
}
