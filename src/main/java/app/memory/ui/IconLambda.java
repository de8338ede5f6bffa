/*
 * Draws the expand icon with no content description, the same icon call CloseLambda makes, but
 * registered in MemoryScreenSingletons under key -1245554307.
 */
package app.memory.ui;

import icons.AppIcons;

import lambdas.ComposeContent;

import material.IconComposables;

import kotlin.Unit;

import runtime.Composer;
import runtime.ComposerTrace;

public final class IconLambda implements ComposeContent {
    public static final IconLambda INSTANCE = new IconLambda();

    public final void drawContent(Composer composer, int changed) {
        // Skipping happens only when both conditions hold: the low two bits equal 2 and the
        // composer is skipping; a composer that is not skipping always reaches the icon call.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-1245554307, changed, -1, "com.jalbetro.compose.feature.page.memory.ComposableSingletons$MemoryScreenKt.lambda$-1245554307.<anonymous> (MemoryScreen.kt:336)");
        }
        IconComposables.icon(AppIcons.INSTANCE.getExpandIcon(), null, null, 0L, composer, 48, 12);
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException if the first argument is not a Composer.
        drawContent((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
