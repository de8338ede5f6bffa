/*
 * Hands the itemIcon from Icons and the theme icon color to v0_2.c, with null where the expand and
 * search variants pass a text; MainScreenComposables registers it under key -1768996611.
 */
package app.compose.main;

import am.p_2;

import e1.v0_2;

import i1.l_2;
import i1.o_2;

import icons.Icons;

import kotlin.Unit;

import theme.AppTheme;

public final class IconComposable implements p_2 {
    public static final IconComposable INSTANCE = new IconComposable();

    public final void Content(l_2 composer, int i) {
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
            return;
        }
        if (o_2.M()) {
            o_2.U(-1768996611, i, -1, "com.jalbetro.compose.feature.page.main.ComposableSingletons$McMainScreenKt.lambda$-1768996611.<anonymous> (McMainScreen.kt:161)");
        }
        v0_2.c(Icons.INSTANCE.itemIcon(), null, null, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).iconColor(), composer, 48, 4);
        if (o_2.M()) {
            o_2.T();
        }
    }

    @Override // am.p_2
    public Object v(Object composer, Object changed) {
        // Casts composer to l_2 and changed to Number, so other argument types throw
        // ClassCastException; the result is always Unit.INSTANCE.
        Content((l_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
