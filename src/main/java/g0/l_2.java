package g0;

import androidx.compose.foundation.layout.ColumnScopeInstance;

/** Adapter: `g0.l_2.a` is ColumnScopeInstance. */
public final class l_2 {
    public static final ColumnScopeInstance a = ColumnScopeInstance.INSTANCE;

    private l_2() {
    }
}
