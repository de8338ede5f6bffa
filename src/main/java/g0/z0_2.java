package g0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import i1.l_2;

/** Adapter: `g0.z0_2.a` is Spacer(modifier). */
public final class z0_2 {
    private z0_2() {
    }

    public static void a(Modifier modifier, l_2 composer, int changed) {
        SpacerKt.Spacer(modifier, composer.c, changed);
    }
}
