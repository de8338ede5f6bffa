/*
 * Renders the web-link dialog's body text. Content looks up StringIds.webLinkDialogText through
 * g_2.a and passes it, with a style read from y0_2, to f3_2.b. v unboxes its untyped arguments
 * into Content.
 */
package app.feature.dialog

import am.p_2
import e1.f3_2
import e1.y0_2
import i1.l_2
import i1.o_2
import a3.g_2
import app.resources.StringIds

internal object WebLinkDialogBodyLambda : p_2 {
    fun Content(composer: l_2, changed: Int) {
        // Skips to the end of the group when nothing changed and skipping is allowed
        if (((changed and 0x3) != 0x2) || !composer.u()) {
            if (o_2.M()) {
                // U and the later T run only while M() is true and bracket f3_2.b; this key must
                // equal the one WebLinkDialogSingletons gives d_2.b.
                o_2.U(
                    457673570,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.dialog.ComposableSingletons\$WebLinkDialogKt.lambda$457673570.<anonymous> (WebLinkDialog.kt:136)",
                )
            }
            f3_2.b(
                g_2.a(StringIds.webLinkDialogText, composer, 0),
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
                y0_2.a.c(composer, y0_2.b).m(),
                composer,
                0,
                0,
                65534,
            )
            if (o_2.M()) {
                o_2.T()
            }
        } else {
            composer.A()
        }
    }

    /**
     * Wrong argument types, or a null changed, make the casts throw before Content runs; the
     * result is always Unit.
     */
    override fun v(composer: Any?, changed: Any?): Any? {
        Content(composer as l_2, (changed as Number).toInt())
        return Unit
    }
}
