/*
 * Provides two cached composable bodies for the welcome guide view: a label for a tools button and
 * a sample hot-app list. Each object casts its untyped arguments in invoke and forwards them to a
 * typed method. That method is bracketed by o_2.U and o_2.T, using the same key it was registered
 * under in d_2.b.
 */
package welcome

import a3.g_2
import app.info.SystemAppInfo
import app.deviceinfo.FollowedAppInfo
import e1.f3_2
import g0.w0_2
import i1.l_2
import i1.o_2
import q1.d_2
import app.resources.StringIds

internal object WelcomeGuideViewLambdas {

    /**
     * Takes a w0_2 scope first, so its skip check tests different bits of changed than the
     * two-argument bodies do.
     */
    val toolsButtonLambda: (w0_2, l_2, Int) -> Any? = d_2.b(-1025915536, false, ToolsButtonLambda)

    private val listLambda: (l_2, Int) -> Any? = d_2.b(-1738556168, false, WelcomeGuideListLambda)

    internal object ToolsButtonLambda : (Any?, Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            toolsButtonContent(p1 as w0_2, p2 as l_2, p3 as Int)
            return Unit
        }

        fun toolsButtonContent(scope: w0_2, composer: l_2, changed: Int) {
            // The mask 0b10001 keeps bits 0 and 4. With changed = 16 (0b10000), the body may skip
            // through composer.A(). With changed = 17 or 0, the label is always drawn.
            if ((changed and 0b10001) == 0b10000 && composer.u()) {
                composer.A()
                return
            }
            if (o_2.M()) {
                o_2.U(
                    -1025915536, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome." +
                        "ComposableSingletons\$WelcomeGuideViewKt.lambda\$-1025915536." +
                        "<anonymous> (WelcomeGuideView.kt:144)"
                )
            }
            // The label comes from StringIds.toolsButtonLabel. Unlike the guiding title, no theme
            // color is passed; the color slot stays 0L.
            f3_2.b(
                g_2.a(StringIds.toolsButtonLabel, composer, 0),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            if (o_2.M()) {
                o_2.T()
            }
        }
    }

    internal object WelcomeGuideListLambda : (Any?, Any?) -> Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            listContent(p1 as l_2, p2 as Int)
            return Unit
        }

        fun listContent(composer: l_2, changed: Int) {
            if ((changed and 0b11) == 0b10 && composer.u()) {
                composer.A()
                return
            }
            if (o_2.M()) {
                o_2.U(
                    -1738556168, changed, -1,
                    "com.jalbetro.compose.feature.page.welcome." +
                        "ComposableSingletons\$WelcomeGuideViewKt.lambda\$-1738556168." +
                        "<anonymous> (WelcomeGuideView.kt:297)"
                )
            }
            // Seven unfollowed entries with ids 111 through 777 and no labels set. hasFollow is
            // false because the list is non-empty and no entry is followed.
            val mockHotApps = HotAppsState.Shown(
                listOf(
                    FollowedAppInfo(false, SystemAppInfo("111")),
                    FollowedAppInfo(false, SystemAppInfo("222")),
                    FollowedAppInfo(false, SystemAppInfo("333")),
                    FollowedAppInfo(false, SystemAppInfo("444")),
                    FollowedAppInfo(false, SystemAppInfo("555")),
                    FollowedAppInfo(false, SystemAppInfo("666")),
                    FollowedAppInfo(false, SystemAppInfo("777")),
                ),
            )
            // Passes a no-op selection callback and null. The values 0b110000 and 0b100 go through
            // unchanged as the trailing integer arguments.
            showHotAppSelection(
                mockHotApps, { _, _ -> }, null, composer, 0b110000, 0b100,
            )
            if (o_2.M()) {
                o_2.T()
            }
        }
    }
}
