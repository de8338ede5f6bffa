package g0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;

/** Adapter: `g0.g1_2.a` is WindowInsets(left, top, right, bottom) in pixels. */
public final class g1_2 {
    private g1_2() {
    }

    public static WindowInsets a(int left, int top, int right, int bottom) {
        return WindowInsetsKt.WindowInsets(left, top, right, bottom);
    }
}
