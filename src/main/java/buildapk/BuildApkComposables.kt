/*
 * Supplies the build-APK screen's reusable lambdas: a themed title, a back icon, a plain button
 * label and an image used in the loading animation. They follow the same pattern as the storage
 * screen's set. Each is built once through d_2.b with its own integer key and draws only when the
 * changed-flag check or composer.u() allows. Drawing is bracketed with o_2.U and o_2.T when
 * o_2.M() is true, and composer.A() is called otherwise.
 */
package buildapk

import a0.e0_2
import a3.c_2
import a3.g_2
import app.resources.DrawableIds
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
 * The fields are plain vals of a Kotlin object, so each lambda is created once, when the object is
 * first accessed.
 */
object BuildApkComposables {
    /**
     * Title text
     */
    val titleLambda: (l_2, Int) -> Unit = d_2.b(
        1976276424,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            // The key 1976276424 matches the one passed to d_2.b above; the label string names
            // this lambda.
            if (o_2.M()) o_2.U(
                1976276424,
                changed,
                -1,
                "com.example.compose.feature.page.buildapk.ComposableSingletons\$BuildApkScreenKt.lambda\$1976276424.<anonymous> (BuildApkScreen.kt:115)"
            )
            // As on the storage screen, the title color is read from titleColor() of the current
            // theme colors.
            f3_2.b(
                g_2.a(StringIds.buildApkTitle, composer, 0),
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
            composer.A()
        }
    }
    
    /**
     * 返回按钮
     */
    val navBackLambda: (l_2, Int) -> Unit = d_2.b(
        -1135664183,
        false
    ) { composer: l_2, changed: Int ->
        if ((changed and 0x3) != 0x2 || !composer.u()) {
            if (o_2.M()) o_2.U(
                -1135664183,
                changed,
                -1,
                "com.example.compose.feature.page.buildapk.ComposableSingletons\$BuildApkScreenKt.lambda\$-1135664183.<anonymous> (BuildApkScreen.kt:123)"
            )
            // This call is identical to the storage screen's back icon, including the "navigation
            // back" text and the iconColor() tint.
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
    
    /**
     * 按钮文字
     */
    val buttonLambda: (w0_2, l_2, Int) -> Unit = d_2.b(
        1360617260,
        false
    ) { scope: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) != 0x10 || !composer.u()) {
            if (o_2.M()) o_2.U(
                1360617260,
                changed,
                -1,
                "com.example.compose.feature.page.buildapk.ComposableSingletons\$BuildApkScreenKt.lambda\$1360617260.<anonymous> (BuildApkScreen.kt:169)"
            )
            // Unlike the storage screen's button labels, this call passes nothing from y0_2,
            // leaves the color at 0L, and ends with the trailing integer 131070.
            f3_2.b(
                g_2.a(StringIds.buildApkButton, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            if (o_2.M()) o_2.T()
        } else {
            composer.A()
        }
    }
    /**
     * 加载动画中的图片
     */
    val waveLoadingLambda: (g0.g_2, l_2, Int) -> Unit = d_2.b(
        -1600256228,
        false
    ) { scope: g0.g_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) != 0x10 || !composer.u()) {
            // The enclosing lambda's scope type is g0.g_2, written with its package because the
            // bare name g_2 in this file already refers to the imported a3.g_2.
            if (o_2.M()) o_2.U(
                -1600256228,
                changed,
                -1,
                "com.example.compose.feature.page.buildapk.ComposableSingletons\$BuildApkScreenKt.lambda\$-1600256228.<anonymous> (BuildApkScreen.kt:280)"
            )
            // The image comes from DrawableIds.waveLoading through c_2.c and is passed to e0_2.a
            // with the remaining optional arguments left null or zero.
            e0_2.a(
                c_2.c(DrawableIds.waveLoading, composer, 0),
                "",
                null, null, null, 0.0f, null,
                composer, 48, 124
            )
            if (o_2.M()) o_2.T()
        } else {
            // Reached only when the masked flags equal 0x10 and composer.u() returned true.
            composer.A()
        }
    }
}
