/*
 * A three-argument composable body that draws nothing: invoke unboxes the composer and change
 * flags, and drawContent either skips the group or just opens and closes a trace section.
 */
package app.altador.config;

import lambdas.ComposeFunction3;

import runtime.Composer;
import runtime.ComposerTrace;

import kotlin.Unit;

public final class SwipeDeleteContent implements ComposeFunction3 {
    public static final SwipeDeleteContent INSTANCE = new SwipeDeleteContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawContent(obj, (Composer)obj2, ((Number)obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void drawContent(Object offset, Composer composer, int changed) {
        // With changed 16, 16 & 0x11 is 16, so a skipping composer jumps past the group; with 17
        // the result is 17 and the body runs.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(259430876, changed, -1, "com.jalbetro.droid.gp.core.ui.component.swipedelete.ComposableSingletons$ComposeAltaDorConfigKt.lambda$259430876.<anonymous> (ComposeAltaDorConfig.kt:69)");
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd();
        }
    }
}
