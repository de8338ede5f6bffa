/*
 * Holds three prebuilt composable bodies for the guiding screen. Each body is an object that
 * implements a plain function type: its invoke casts the untyped arguments and forwards them to a
 * typed method. d_2.b wraps each body once under a fixed numeric key, and the same number appears
 * in that body's o_2.U call, so the key and the trace entry stay paired. Every body opens with
 * o_2.U and closes with o_2.T, both under the same o_2.M() check. The animated body emits nested
 * layout nodes step by step, and the preview body passes fixed sample data to
 * GuidingScreenOverload.
 */
package welcome

import a3.g_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.c_2
import app.info.SystemAppInfo
import component.GuideHeader
import app.deviceinfo.FollowedAppInfo
import e1.f3_2
import g0.z0_2
import i1.j4_2
import i1.l_2
import i1.o_2
import q1.d_2
import app.resources.StringIds
import s3.h_2
import theme.AppTheme
import v1.e_2
import widget.GuideText
import y.f_2

/** 已缓存的 Lambda 实例，避免重组时重复创建 */
internal object GuidingScreenLambdas {

    /**
     * Key 1839396454 must stay equal to the number passed to o_2.U inside
     * GuidingScreenTitleLambda.titleContent.
     */
    val titleLambda: (l_2, Int) -> Any? = d_2.b(1839396454, false, GuidingScreenTitleLambda)

    /**
     * This is the only body here that takes a leading f_2 scope, so its function type has three
     * parameters instead of two.
     */
    val animatedLambda: (f_2, l_2, Int) -> Any? = d_2.b(134850214, false, GuidingScreenAnimatedLambda)

    /**
     * Wraps the sample-data body under key -1274426836, which is the number its o_2.U call
     * reports.
     */
    private val previewLambda: (l_2, Int) -> Any? = d_2.b(-1274426836, false, GuidingScreenPreviewLambda)

    internal object GuidingScreenTitleLambda : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            titleContent(p1 as l_2, p2 as Int)
            return Unit
        }

        fun titleContent(composer: l_2, changed: Int) {
            // Skip path: with changed = 2 (0b10), the masked value equals 0b10, and if
            // composer.u() also holds, composer.A() runs and nothing is drawn. With changed = 0 or
            // 1 the check fails and the title is always drawn.
            if ((changed and 0b11) == 0b10 && composer.u()) {
                composer.A()
                return
            }
            if (o_2.M()) {
                o_2.U(
                    1839396454, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome.ComposableSingletons" +
                        "\$GuidingScreenKt.lambda\$1839396454.<anonymous> (GuidingScreen.kt:240)"
                )
            }
            // The text comes from StringIds.guidingTitle through g_2.a, and the color comes from
            // the theme's titleColor(). Every other slot gets a zero or null value.
            f3_2.b(
                g_2.a(StringIds.guidingTitle, composer, 0),
                null,
                AppTheme.colors(composer, AppTheme.stable).titleColor(),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
            )
            // Closes the entry opened by o_2.U. It uses the same o_2.M() guard, so the open and
            // close calls happen together or not at all.
            if (o_2.M()) {
                o_2.T()
            }
        }
    }

    internal object GuidingScreenPreviewLambda : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            content(p1 as l_2, p2 as Int)
            return Unit
        }

        fun content(composer: l_2, changed: Int) {
            if ((changed and 0b11) == 0b10 && composer.u()) {
                composer.A()
                return
            }
            if (o_2.M()) {
                o_2.U(
                    -1274426836, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome.ComposableSingletons" +
                        "\$GuidingScreenKt.lambda\$-1274426836.<anonymous> (GuidingScreen.kt:401)"
                )
            }
            // Each sample app is given the same string as both its id and its label.
            val s1 = SystemAppInfo("111").apply { setLabel("111") }
            val s2 = SystemAppInfo("222").apply { setLabel("222") }
            val s3 = SystemAppInfo("333").apply { setLabel("333") }
            val s4 = SystemAppInfo("444").apply { setLabel("444") }
            val s5 = SystemAppInfo("555").apply { setLabel("555") }
            val items = listOf<FollowedAppInfo>(
                FollowedAppInfo(followed = false, s1),
                FollowedAppInfo(followed = false, s2),
                FollowedAppInfo(followed = false, s3),
                FollowedAppInfo(followed = false, s4),
                FollowedAppInfo(followed = false, s5),
            )
            // All five entries have followed = false and the list is non-empty, so hasFollow on
            // this state evaluates to false.
            val mockHotApps = HotAppsState.Shown(items)
            // All six lambdas passed here have empty bodies, so no interaction in this sample has
            // any effect.
            GuidingScreenOverload(
                true, true, "description", "", false, mockHotApps,
                { _, _ -> }, {}, {}, {}, {}, {}, false, null, composer, 920153526, 438, 8192,
            )
            if (o_2.M()) {
                o_2.T()
            }
        }
    }

    internal object GuidingScreenAnimatedLambda : (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            animatedContent(p1 as f_2, p2 as l_2, p3 as Int)
            return Unit
        }

        /**
         * There is no skip check on changed, so every call emits the full notice layout.
         */
        fun animatedContent(scope: f_2, composer: l_2, changed: Int) {
            if (o_2.M()) {
                o_2.U(
                    134850214, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome.ComposableSingletons" +
                        "\$GuidingScreenKt.lambda\$134850214.<anonymous> (GuidingScreen.kt:363)"
                )
            }
            // The same guidingNotice string is passed to both GuideHeader and GuideText below.
            val text = g_2.a(StringIds.guidingNotice, composer, 0)
            val companion = androidx.compose.ui.d_2.a_5
            // Outer modifier: v_2.h applied to the companion, then r_2.m with h_2.p(8f) as its
            // second float argument.
            val modifier = r_2.m(v_2.h(companion, 0f, 1, null), 0f, h_2.p(8f), 0f, 0f, 13, null)
            val alignment = e_2.a

            // 外层 Box 节点
            val boxPolicy = g0.e_2.g(alignment.o(), false)
            // Each node follows one fixed order: key hash, locals and materialized modifier first,
            // then composer.t(). Next it calls V(factory) when composer.n() is true and H()
            // otherwise. Finally it sets the policy, locals, key hash and modifier through the
            // updater.
            val boxKeyHash = i1.h_2.a(composer, 0)
            val boxLocals = composer.F()
            val boxModifier = c_2.e(composer, modifier)
            val uiNode = u2.g_2.B
            val boxFactory = uiNode.a()
            // If composer.w() returns null, i1.h_2.c() is called before the node is started.
            if (composer.w() == null) {
                i1.h_2.c()
            }
            composer.t()
            if (composer.n()) {
                composer.V(boxFactory)
            } else {
                composer.H()
            }
            val boxUpdater = j4_2.a(composer)
            j4_2.c(boxUpdater, boxPolicy, uiNode.c())
            j4_2.c(boxUpdater, boxLocals, uiNode.e())
            val setBoxKeyHash = uiNode.b()
            // The key hash is written only when updater.n() holds or the stored h() differs. For
            // example, a stored 7 and a new 7 skip both J and U.
            if (boxUpdater.n() || boxUpdater.h() != boxKeyHash) {
                boxUpdater.J(boxKeyHash)
                boxUpdater.U(boxKeyHash, setBoxKeyHash)
            }
            j4_2.c(boxUpdater, boxModifier, uiNode.d())
            androidx.compose.foundation.layout.d_2.a

            // 内层 Column 节点
            val columnModifier = v_2.h(companion, 0f, 1, null)
            // The column policy combines c_2.a.b() with alignment.g(), and 54 is passed as its
            // change bits.
            val columnPolicy = androidx.compose.foundation.layout.e_2.a(
                androidx.compose.foundation.layout.c_2.a.b(), alignment.g(), composer, 54
            )
            val columnKeyHash = i1.h_2.a(composer, 0)
            val columnLocals = composer.F()
            val columnMaterialized = c_2.e(composer, columnModifier)
            val columnFactory = uiNode.a()
            if (composer.w() == null) {
                i1.h_2.c()
            }
            composer.t()
            if (composer.n()) {
                composer.V(columnFactory)
            } else {
                composer.H()
            }
            val columnUpdater = j4_2.a(composer)
            j4_2.c(columnUpdater, columnPolicy, uiNode.c())
            j4_2.c(columnUpdater, columnLocals, uiNode.e())
            val setColumnKeyHash = uiNode.b()
            if (columnUpdater.n() || columnUpdater.h() != columnKeyHash) {
                columnUpdater.J(columnKeyHash)
                columnUpdater.U(columnKeyHash, setColumnKeyHash)
            }
            j4_2.c(columnUpdater, columnMaterialized, uiNode.d())
            g0.l_2.a
            // The notice appears twice, first as a header and then as body text. Between them,
            // z0_2.a places an element sized with v_2.i(companion, h_2.p(5f)).
            GuideHeader(text, companion, composer, 48, 0)
            z0_2.a(v_2.i(companion, h_2.p(5f)), composer, 6)
            GuideText(text, null, composer, 0, 2)
            // These two P() calls close the inner node and then the outer one. Each matches one
            // composer.t() above, in reverse order of opening.
            composer.P()
            composer.P()
            if (o_2.M()) {
                o_2.T()
            }
        }
    }
}
