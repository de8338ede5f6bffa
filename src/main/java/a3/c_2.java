package a3;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import i1.l_2;

/** Adapter: `a3.c_2.c` is painterResource(id). */
public final class c_2 {
    private c_2() {
    }

    public static Painter c(int id, l_2 composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer.c, changed);
    }
}
