package res;

import a3.g_2;
import i1.l_2;

/** Adapter: `res.StringResources.stringResource` is stringResource(id). */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, l_2 composer, int changed) {
        return g_2.a(id, composer, changed);
    }
}
