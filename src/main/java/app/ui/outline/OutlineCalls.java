package app.ui.outline;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Calls WeOutline with an explicit composer, as the Compose-compiler output does. */
public final class OutlineCalls {
    private OutlineCalls() {
    }

    public static void weOutline(Modifier modifier, long color, long splitColor, OutlineShape shape, Composer composer,
            int changed, int defaultMask) {
        OutlineKt.WeOutline(modifier, color, splitColor, shape, composer, changed, defaultMask);
    }
}
