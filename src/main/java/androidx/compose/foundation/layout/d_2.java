package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Adapter: `d_2.a` is BoxScopeInstance (b align). */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final d_2 INSTANCE = a;

    private d_2() {
    }

    public Modifier b(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
