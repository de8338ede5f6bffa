/*
 * Draws the clean-all icon, described as "Free up all memory" and tinted with the theme's icon
 * tint, as the body MemoryScreenSingletons registers under key -1718654721.
 */
package app.memory.ui;

import icons.AppIcons;

import lambdas.ComposeContent;

import material.IconComposables;

import kotlin.Unit;

import runtime.Composer;
import runtime.ComposerTrace;

import ui.theme.AppTheme;

public final class FreeMemoryLambda implements ComposeContent {
    public static final FreeMemoryLambda INSTANCE = new FreeMemoryLambda();

    public final void drawContent(Composer composer, int changed) {
        // A changed value of 10 gives 10 & 3 = 2, so a skipping composer skips the group; 11 gives
        // 3 and the icon is drawn again.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart(-1718654721, changed, -1, "com.jalbetro.compose.feature.page.memory.ComposableSingletons$MemoryScreenKt.lambda$-1718654721.<anonymous> (MemoryScreen.kt:114)");
        }
        // getColors takes the composer, so this lookup can only happen while drawContent runs with
        // one.
        IconComposables.icon(AppIcons.INSTANCE.getCleanAll(), "Free up all memory", null, AppTheme.INSTANCE.getColors(composer, AppTheme.DEFAULT_FLAGS).getIconTint(), composer, 48, 4);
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
