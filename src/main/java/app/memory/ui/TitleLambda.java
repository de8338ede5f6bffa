/*
 * Renders the memory screen title: the string for StringIds.memoryTitle is resolved through the
 * composer and drawn by the text composable in the theme's title color.
 */
package app.memory.ui;

import res.StringResources;

import app.resources.StringIds;

import lambdas.ComposeContent;

import material.TextComposables;

import kotlin.Unit;

import runtime.Composer;
import runtime.ComposerTrace;

import ui.theme.AppTheme;

public final class TitleLambda implements ComposeContent {
    public static final TitleLambda INSTANCE = new TitleLambda();

    public final void drawContent(Composer composer, int changed) {
        // changed 14 gives 14 & 3 = 2, so when the composer is skipping, neither the string
        // resource nor the theme colors are read.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-1378393747, changed, -1, "com.jalbetro.compose.feature.page.memory.ComposableSingletons$MemoryScreenKt.lambda$-1378393747.<anonymous> (MemoryScreen.kt:96)");
        }
        // Both the string lookup and the title color are read through this same composer before
        // the text call is made.
        TextComposables.text(StringResources.stringResource(StringIds.memoryTitle, composer, 0), null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_FLAGS).getTitleColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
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
