package g0;

import androidx.compose.foundation.layout.RowScopeInstance;

/** Adapter: `g0.x0_2.a` is RowScopeInstance. */
public final class x0_2 {
    public static final RowScopeInstance a = RowScopeInstance.INSTANCE;

    private x0_2() {
    }
}
