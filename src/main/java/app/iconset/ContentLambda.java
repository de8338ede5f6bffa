/*
 * Stateless singleton render callback for the icon set screen that looks up the iconSetTitle
 * string and passes it, with a theme value, to f3_2.b. The other arguments are left at zero, null
 * or false.
 */
package app.iconset;

import a3.g_2;

import app.resources.StringIds;

import am.p_2;

import e1.f3_2;

import i1.l_2;
import i1.o_2;

import kotlin.Unit;

import ui.theme.d_2;

/**
 * Composable lambda for {@code 1713526492}.
 */
public final class ContentLambda implements p_2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    public final void render(l_2 composer, int changed) {
        if (((changed & 0x3) == 0x2) && composer.u()) {
            composer.A();
            return;
        }
        // The o_2.U and o_2.T calls run only when o_2.M() is true, and they bracket the render
        // with the key 1713526492.
        if (o_2.M()) {
            o_2.U(1713526492, changed, -1, "com.jalbetro.compose.feature.page.iconset.ComposableSingletons$IconSetScreenKt.lambda$1713526492.<anonymous> (IconSetScreen.kt:82)");
        }
        f3_2.b(g_2.a(StringIds.iconSetTitle, composer, 0), null, d_2.a.a(composer, d_2.b).n(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
