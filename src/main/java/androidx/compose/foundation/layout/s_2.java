package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import i1.l_2;

/** Adapter: `s_2.b` is rowMeasurePolicy. */
public final class s_2 {
    private s_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, l_2 composer,
            int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.c, changed);
    }
}
