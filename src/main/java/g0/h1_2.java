package g0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Adapter: `g0.h1_2` is WindowInsetsPaddingKt (a consumeWindowInsets(PaddingValues), d windowInsetsPadding). */
public final class h1_2 {
    private h1_2() {
    }

    public static Modifier a(Modifier modifier, PaddingValues paddingValues) {
        return WindowInsetsPaddingKt.consumeWindowInsets(modifier, paddingValues);
    }

    public static Modifier d(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
