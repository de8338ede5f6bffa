package forgetpwd

import a3.g_2
import app.ui.icons.AppIcons
import com.jalbetro.apptool.gp.R
import e1.f3_2
import e1.v0_2
import g0.w0_2
import i1.l_2
import theme.AppTheme

/**
 * The composable lambdas of the forgot-password screen that capture nothing: the top bar's title,
 * the send button's label and the back icon, drawn as VerifyCodeSingletons draws its own.
 */
internal object `ComposableSingletons$ForgetPwdScreenKt` {
    val titleLambda = q1.d_2.b(-1532601011, false, { composer: l_2, changed: Int ->
        if ((changed and 3) == 2 && composer.u()) {
            composer.A()
        } else {
            f3_2.b(
                g_2.a(R.string.forget_pwd_title, composer, 0), null, AppTheme.colors(composer, AppTheme.STABLE).titleText,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )
        }
    })
    val buttonLambda = q1.d_2.b(1320372620, false, { _: w0_2, composer: l_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.u()) {
            composer.A()
        } else {
            f3_2.b(
                g_2.a(R.string.send_verify_code, composer, 0), null, 0L,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    })
    val backIconLambda = q1.d_2.b(-1707338246, false, { composer: l_2, changed: Int ->
        if ((changed and 3) == 2 && composer.u()) {
            composer.A()
        } else {
            v0_2.c(AppIcons.back, "navigation back", null, AppTheme.colors(composer, AppTheme.STABLE).icon, composer, 48, 4)
        }
    })
}
