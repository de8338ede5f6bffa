package ui.theme;

import i1.l_2;

/** Adapter: `ui.theme.d_2` is AppTheme (a its instance and colours, b $stable). */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final int b = AppTheme.stable;

    private d_2() {
    }

    public AppColorValues a(l_2 composer, int changed) {
        return AppTheme.INSTANCE.colors(composer, changed);
    }
}
