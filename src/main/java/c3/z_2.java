package c3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

/** Adapter: `c3.z_2.a` sets testTagsAsResourceId (best guess: the screen that sets it also tags its top bar). */
public final class z_2 {
    private z_2() {
    }

    public static void a(SemanticsPropertyReceiver receiver, boolean value) {
        SemanticsProperties_androidKt.setTestTagsAsResourceId(receiver, value);
    }
}
