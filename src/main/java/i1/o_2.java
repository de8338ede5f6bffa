package i1;

import androidx.compose.runtime.ComposerKt;

/** Adapter: `i1.o_2` is ComposerKt's trace calls (M isTraceInProgress, U traceEventStart, T traceEventEnd). */
public final class o_2 {
    private o_2() {
    }

    public static boolean M() {
        return ComposerKt.isTraceInProgress();
    }

    public static void U(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void T() {
        ComposerKt.traceEventEnd();
    }
}
