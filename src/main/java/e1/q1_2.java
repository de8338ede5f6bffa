package e1;

import androidx.compose.ui.Modifier;
import i1.l_2;

/** Adapter: `e1.q1_2.a` is material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
public final class q1_2 {
    private q1_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            l_2 composer, int changed, int defaults) {
        ProgressCalls.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer.c,
                changed, defaults);
    }
}
