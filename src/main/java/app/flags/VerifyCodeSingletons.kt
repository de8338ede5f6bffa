/*
 * Holds three composable lambdas that VerifyCodeScreen and renderVerifyCodeView use: the top bar
 * title, the back icon and the verify button's label. Each is created once through d_2.b as a
 * field of the object. Each tests its changed mask to decide whether to call A() instead of
 * drawing, and brackets the drawing with o_2.U and o_2.T when o_2.M() is true. Apart from theme
 * colors, the icon and string resources they read nothing outside, so the screen passes the same
 * instances on every pass.
 */
package app.flags

import app.resources.StringIds
import app.ui.icons.AppIcons
import e1.f3_2
import e1.v0_2
import g0.w0_2
import i1.l_2
import i1.o_2
import q1.d_2
import ui.theme.AppTheme

/**
 * internal limits these lambdas to the module that holds the verify screen.
 */
internal object VerifyCodeSingletons {
    /**
     * The title shows the StringIds.verify string in the theme's titleText color. The button label
     * below uses the same string id.
     */
    val titleLambda = d_2.b(386570992, false, { composer: l_2, changed: Int ->
        if ((changed and 3) == 2 && composer.u()) {
            composer.A()
        } else {
            if (o_2.M()) {
                o_2.U(
                    386570992,
                    changed,
                    -1,
                    "com.example.compose.feature.page.verifycode.ComposableSingletons\$VerifyCodeScreenKt.lambda\$386570992.<anonymous> (VerifyCodeScreen.kt:48)"
                )
            }
            f3_2.b(
                a3.g_2.a(StringIds.verify, composer, 0),
                null,
                AppTheme.colors(composer, AppTheme.stable).titleText,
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
        }
    })
    /**
     * The icon is AppIcons.back in the theme's icon color with the fixed description "navigation
     * back". The click itself comes from navigateBack in VerifyCodeScreen, which sends
     * Action.Back.
     */
    val navIconLambda = d_2.b(1057782287, false, { composer: l_2, changed: Int ->
        if ((changed and 3) == 2 && composer.u()) {
            composer.A()
        } else {
            if (o_2.M()) {
                o_2.U(
                    1057782287,
                    changed,
                    -1,
                    "com.example.compose.feature.page.verifycode.ComposableSingletons\$VerifyCodeScreenKt.lambda\$1057782287.<anonymous> (VerifyCodeScreen.kt:57)"
                )
            }
            v0_2.c(
                AppIcons.back,
                "navigation back",
                null,
                AppTheme.colors(composer, AppTheme.stable).icon,
                composer,
                48,
                4
            )
            if (o_2.M()) {
                o_2.T()
            }
        }
    })
    /**
     * This lambda takes buttonScope as an extra first argument and tests changed against 0x11 and
     * 16, where the other two use 3 and 2. Its text passes 0L as the color, unlike the title,
     * which sets titleText.
     */
    val buttonLambda = d_2.b(1810471858, false, { buttonScope: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.A()
        } else {
            if (o_2.M()) {
                o_2.U(
                    1810471858,
                    changed,
                    -1,
                    "com.example.compose.feature.page.verifycode.ComposableSingletons\$VerifyCodeScreenKt.lambda\$1810471858.<anonymous> (VerifyCodeScreen.kt:149)"
                )
            }
            f3_2.b(
                a3.g_2.a(StringIds.verify, composer, 0),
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
        }
    })
}
