package i1;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Adapter: `i1.o2_2.a` is updateChangedFlags. */
public final class o2_2 {
    private o2_2() {
    }

    public static int a(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
