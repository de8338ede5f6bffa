package e1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import i1.l_2;

/** Adapter: `e1.v0_2.c` is material3 Icon(ImageVector, contentDescription, modifier, tint). */
public final class v0_2 {
    private v0_2() {
    }

    public static void c(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            l_2 composer, int changed, int defaults) {
        Material3Calls.icon(imageVector, contentDescription, modifier, tint, composer.c, changed, defaults);
    }
}
