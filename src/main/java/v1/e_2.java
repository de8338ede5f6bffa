package v1;

import androidx.compose.ui.Alignment;

/** Adapter: `v1.e_2.a` is Alignment.Companion (i CenterVertically, k Start, l Top). */
public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    public Alignment.Vertical i() {
        return Alignment.Companion.getCenterVertically();
    }

    public Alignment.Horizontal k() {
        return Alignment.Companion.getStart();
    }

    public Alignment.Vertical l() {
        return Alignment.Companion.getTop();
    }
}
