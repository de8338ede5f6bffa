package g0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import i1.l_2;

/**
 * Adapter: `g0.k1_2.d` is the composable WindowInsets.safeDrawing (best guess: the form screens
 * that call it pad their top bar and fields by it, which the system bars, cutout and keyboard need).
 */
public final class k1_2 {
    private k1_2() {
    }

    public static WindowInsets d(WindowInsets.Companion companion, l_2 composer, int changed) {
        return WindowInsets_androidKt.getSafeDrawing(companion, composer.c, changed);
    }
}
