/*
 * Shows the empty-state message as text: the string for StringIds.emptyStateText is looked up
 * through the composer and passed to the text composable with every other styling argument left
 * null or zero.
 */
package app.memory.ui;

import res.StringResources;

import app.resources.StringIds;

import lambdas.ComposeContent;

import material.TextComposables;

import kotlin.Unit;

import runtime.Composer;
import runtime.ComposerTrace;

public final class EmptyStateLambda implements ComposeContent {
    public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

    public final void drawContent(Composer composer, int changed) {
        // The skip check runs before tracing starts, so a skipped call records no trace event;
        // with changed 2 and a skipping composer nothing is looked up or drawn.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-600117126, changed, -1, "com.jalbetro.compose.feature.page.memory.ComposableSingletons$MemoryScreenKt.lambda$-600117126.<anonymous> (MemoryScreen.kt:262)");
        }
        TextComposables.text(StringResources.stringResource(StringIds.emptyStateText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawContent((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
