/*
 * Builds two composable lambdas once, each wrapped through d_2.b with a fixed integer key. One
 * renders a label from StringIds.privacyButtonText. The other renders PrivacyScreenContent with
 * fixed sample data and a do-nothing toggle.
 */
package app.privacy

import a3.g_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import e1.f3_2
import g0.w0_2
import i1.l_2
import q1.d_2
import app.resources.StringIds

object ComposableSingletons {
    val filledTonalButtonContent = d_2.b(156834973, false, FilledTonalButtonLambda)
    private val screenContent = d_2.b(1411484455, false, PrivacyScreenContentLambda)

    object FilledTonalButtonLambda : (w0_2, l_2, Int) -> Unit {
        override fun invoke(scope: w0_2, composer: l_2, changed: Int) {
            // The mask 0x11 keeps bits 0 and 4, and the result equals 16 only when bit 4 is set
            // and bit 0 is clear: changed = 0x10 can return early, but 0x11 cannot.
            if ((changed and 0x11) == 16 && composer.u()) {
                composer.A()
                return
            }
            f3_2.b(g_2.a(StringIds.privacyButtonText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }

    object PrivacyScreenContentLambda : (l_2, Int) -> Unit {
        override fun invoke(composer: l_2, changed: Int) {
            if ((changed and 3) == 2 && composer.u()) {
                composer.A()
                return
            }
            // Fixed sample data: account id 0 and consent flag false.
            val state = PrivacyScreenState.Success(UserPrivacy(0, false))
            // Remembered no-op toggle callback
            composer.T(1849434622)
            var onToggleLambda: Any? = composer.h()
            // A new lambda is stored through composer.J only when composer.h() returns the
            // l_2.a.a() value; otherwise the stored one is reused. composer.T before and
            // composer.I after bracket this step and must stay paired.
            if (onToggleLambda === l_2.a.a()) {
                onToggleLambda = { _: Boolean -> }
                composer.J(onToggleLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onToggle = onToggleLambda as (Boolean) -> Unit
            composer.I()
            PrivacyScreenContent(state, onToggle, v_2.f(Modifier, 0f, 1, null), composer, 432, 0)
        }
    }
}
