package androidx.compose.ui;

import i1.l_2;

/** Adapter: `androidx.compose.ui.c_2.e` is materializeModifier. */
public final class c_2 {
    private c_2() {
    }

    public static Modifier e(l_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.c, modifier);
    }
}
