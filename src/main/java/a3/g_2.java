package a3;

import androidx.compose.ui.res.StringResources_androidKt;
import i1.l_2;

/** Adapter: `a3.g_2.a` is stringResource(id). */
public final class g_2 {
    private g_2() {
    }

    public static String a(int id, l_2 composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer.c, changed);
    }
}
