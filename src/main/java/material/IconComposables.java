package material;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import e1.Material3Calls;
import i1.l_2;

/** Adapter: `material.IconComposables.icon` is material3 Icon(ImageVector, ...). */
public final class IconComposables {
    private IconComposables() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            l_2 composer, int changed, int defaults) {
        Material3Calls.icon(imageVector, contentDescription, modifier, tint, composer.c, changed, defaults);
    }
}
