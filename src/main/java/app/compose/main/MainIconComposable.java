/*
 * Looks up the StringIds.mainLabel string through g_2.a with the composer and passes it, with the
 * theme text color and defaults for the other parameters, to f3_2.b; MainScreenComposables
 * registers this singleton under key -1478788827.
 */
package app.compose.main;

import a3.g_2;

import app.resources.StringIds;

import am.p_2;

import e1.f3_2;

import i1.l_2;
import i1.o_2;

import kotlin.Unit;

import theme.AppTheme;

public final class MainIconComposable implements p_2 {
    public static final MainIconComposable INSTANCE = new MainIconComposable();

    public final void Content(l_2 composer, int i) {
        // When i & 3 equals 2 and composer.u() is true, only A runs, so the string lookup is
        // skipped as well.
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
            return;
        }
        if (o_2.M()) {
            o_2.U(-1478788827, i, -1, "com.jalbetro.compose.feature.page.main.ComposableSingletons$McMainScreenKt.lambda$-1478788827.<anonymous> (McMainScreen.kt:183)");
        }
        f3_2.b(g_2.a(StringIds.mainLabel, composer, 0), null, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).textColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        if (o_2.M()) {
            o_2.T();
        }
    }

    @Override // am.p_2
    public Object v(Object composer, Object changed) {
        Content((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
