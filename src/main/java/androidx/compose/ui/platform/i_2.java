package androidx.compose.ui.platform;

import androidx.compose.ui.Modifier;

/** Adapter: `androidx.compose.ui.platform.i_2.a` is Modifier.testTag(tag). */
public final class i_2 {
    private i_2() {
    }

    public static Modifier a(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }
}
