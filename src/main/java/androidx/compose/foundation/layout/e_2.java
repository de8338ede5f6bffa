package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import i1.l_2;

/** Adapter: `e_2.a` is columnMeasurePolicy. */
public final class e_2 {
    private e_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, l_2 composer,
            int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.c, changed);
    }
}
