package g0;

import androidx.compose.foundation.layout.WindowInsets;

/** Adapter: `g0.e1_2.a` is WindowInsets.Companion. */
public final class e1_2 {
    public static final WindowInsets.Companion a = WindowInsets.Companion;

    private e1_2() {
    }
}
