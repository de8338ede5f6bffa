package androidx.compose.ui;

/** Adapter: `androidx.compose.ui.d_2.a_5` is Modifier's companion, the empty modifier. */
public final class d_2 {
    public static final Modifier.Companion a_5 = Modifier.Companion;

    private d_2() {
    }
}
