/*
 * Stateless singleton render callback for the icon set screen that passes the reset icon, the
 * description "Reset" and a theme value to v0_2.c.
 */
package app.iconset;

import am.p_2;

import app.ui.icons.AppIcons;

import e1.v0_2;

import i1.l_2;
import i1.o_2;

import kotlin.Unit;

import ui.theme.d_2;

/**
 * Composable lambda for {@code -1375493622}.
 */
public final class ResetLambda implements p_2 {
    public static final ResetLambda INSTANCE = new ResetLambda();

    public final void render(l_2 composer, int changed) {
        // When the low two bits of changed equal 2 and composer.u() is true, it calls composer.A()
        // and returns without rendering.
        if (((changed & 0x3) == 0x2) && composer.u()) {
            composer.A();
            return;
        }
        if (o_2.M()) {
            o_2.U(-1375493622, changed, -1, "com.jalbetro.compose.feature.page.iconset.ComposableSingletons$IconSetScreenKt.lambda$-1375493622.<anonymous> (IconSetScreen.kt:104)");
        }
        v0_2.c(AppIcons.INSTANCE.getReset(), "Reset", null, d_2.a.a(composer, d_2.b).t(), composer, 48, 4);
        if (o_2.M()) {
            o_2.T();
        }
    }

    @Override
    public Object v(Object composer, Object changed) {
        render((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
