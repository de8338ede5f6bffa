package z1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Adapter: `z1.f_2.a` is Modifier.clip(shape). */
public final class f_2 {
    private f_2() {
    }

    public static Modifier a(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
