package androidx.compose.foundation.layout;

/** Adapter: `androidx.compose.foundation.layout.d_2.a` is BoxScopeInstance. */
public final class d_2 {
    public static final BoxScope a = BoxScopeInstance.INSTANCE;

    private d_2() {
    }
}
