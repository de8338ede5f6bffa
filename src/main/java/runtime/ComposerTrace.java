package runtime;

import androidx.compose.runtime.ComposerKt;

/** Adapter: `runtime.ComposerTrace` is ComposerKt's trace calls. */
public final class ComposerTrace {
    private ComposerTrace() {
    }

    public static boolean isTraceInProgress() {
        return ComposerKt.isTraceInProgress();
    }

    public static void traceEventStart(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void traceEventEnd() {
        ComposerKt.traceEventEnd();
    }
}
