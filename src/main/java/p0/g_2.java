package p0;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Adapter: `p0.g_2.c` is RoundedCornerShape(size: Dp), the size given as the Dp's float. */
public final class g_2 {
    private g_2() {
    }

    public static RoundedCornerShape c(float size) {
        return ShapeCalls.roundedCornerShape(size);
    }
}
