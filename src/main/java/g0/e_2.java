package g0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Adapter: `g0.e_2.g` is the Box measure policy for an alignment (maybeCachedBoxMeasurePolicy). */
public final class e_2 {
    private e_2() {
    }

    public static MeasurePolicy g(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
