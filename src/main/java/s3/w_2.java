package s3;

import androidx.compose.ui.unit.TextUnitKt;

/** Adapter: `s3.w_2.f` is Int.sp, the TextUnit as its packed long. */
public final class w_2 {
    private w_2() {
    }

    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }
}
