/*
 * Renders the setting dialog's button label. M unboxes its three untyped arguments and calls
 * Content, which fetches StringIds.settingDialogButtonText through g_2.a and passes it, with the
 * colour r1_2.b.i(), to f3_2.b. Its key is shared with SettingDialogSingletons.
 */
package app.feature.dialog

import am.q_2
import c2.r1_2
import e1.f3_2
import g0.w0_2
import i1.l_2
import i1.o_2
import a3.g_2
import app.resources.StringIds

internal object SettingDialogButtonLambda : q_2 {
    /**
     * A wrong type, or a null changed, makes a cast throw; otherwise the result is always Unit.
     */
    override fun M(scope: Any?, composer: Any?, changed: Any?): Any? {
        Content(scope as w0_2, composer as l_2, (changed as Number).toInt())
        return Unit
    }

    fun Content(RowScope: w0_2, composer: l_2, changed: Int) {
        // Skips to the end of the group when nothing changed and skipping is allowed
        if (((changed and 0x11) != 0x10) || !composer.u()) {
            if (o_2.M()) {
                o_2.U(
                    1441311468,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.dialog.ComposableSingletons\$SettingDialogKt.lambda$1441311468.<anonymous> (SettingDialog.kt:132)",
                )
            }
            // Unlike the body, this call passes no style, supplies a colour argument, and uses
            // 0x180 and 131066 where the body uses 0 and 65534.
            f3_2.b(
                g_2.a(StringIds.settingDialogButtonText, composer, 0),
                null,
                r1_2.b.i(),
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
                0x180,
                0,
                131066,
            )
            if (o_2.M()) {
                o_2.T()
            }
        } else {
            composer.A()
        }
    }
}
