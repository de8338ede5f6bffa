/*
 * Holds Compose content lambdas for an install page's populated card: two top-bar icon slots and
 * two sample renderings of the card. Each lambda is created once, when the object initializes,
 * under a fixed key, so every caller gets the same instance. Each body follows the same order:
 * skip when allowed, open a trace event, draw, then close the trace event. The two sample lambdas
 * build a PopulatedAppInfo with a SpaceInfo(0) and a short list of placeholder apps. They pass the
 * current composer and fixed change flags straight to the card functions.
 */
package app.page.install

import account.SpaceInfo
import am.ComposeContent
import androidx.compose.ui.Modifier
import app.deviceinfo.PopulatedAppInfo
import app.info.VirtualAppInfo
import app.ui.icons.AppIcons
import e1.Icon
import i1.isTraceInProgress
import i1.traceEventEnd
import i1.traceEventStart
import q1.ComposableLambdas
import ui.theme.AppTheme

/**
 * Shared singleton, so these lambdas are not rebuilt on recomposition.
 */
internal object PopulatedCardSingletons {
    val topBarTitleIconContent: ComposeContent = ComposableLambdas.composableLambdaInstance(1310183171, false) { _composer, changed ->
        if ((changed and 3) == 2 && _composer.skipping) {
            // Taken only when the low two bits of changed equal 2 and the composer reports
            // skipping; the whole group is then jumped over and the icon is not redrawn.
            _composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is running; this start pairs with the
            // traceEventEnd after the Icon.
            if (isTraceInProgress()) {
                traceEventStart(
                    1310183171,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.install.ComposableSingletons\$PopulatedCardKt.lambda$1310183171.<anonymous> (PopulatedCard.kt:244)"
                )
            }
            // The null content description leaves the icon with no spoken label. The tint is read
            // from the theme on each composition, so a theme change recolors it.
            Icon(
                imageVector = AppIcons.topBarTitleIcon,
                contentDescription = null,
                tint = AppTheme.colors.iconColor
            )
            // Closes the event opened above, after the Icon has been emitted.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Same skip, trace and Icon steps as the title icon, but draws topBarIcon.
     */
    val topBarIconContent: ComposeContent = ComposableLambdas.composableLambdaInstance(1051817356, false) { _composer, changed ->
        if ((changed and 3) == 2 && _composer.skipping) {
            _composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1051817356,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.install.ComposableSingletons\$PopulatedCardKt.lambda$1051817356.<anonymous> (PopulatedCard.kt:267)"
                )
            }
            // Uses the same theme tint as the title icon, so both top-bar icons match in color.
            Icon(
                imageVector = AppIcons.topBarIcon,
                contentDescription = null,
                tint = AppTheme.colors.iconColor
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Sample data for the folded card
    private val populatedCardFoldPreview: ComposeContent = ComposableLambdas.composableLambdaInstance(-682103386, false) { _composer, changed ->
        if ((changed and 3) == 2 && _composer.skipping) {
            _composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -682103386,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.install.ComposableSingletons\$PopulatedCardKt.lambda$-682103386.<anonymous> (PopulatedCard.kt:354)"
                )
            }
            // Renders the folded card with five placeholder apps, each with the same string for
            // package name and label. The switch callback does nothing, so tapping it changes no
            // state.
            PopulatedCardFold(
                modifier = Modifier,
                isPreview = false,
                appInfo = PopulatedAppInfo(
                    spaceInfo = SpaceInfo(0),
                    installedApps = listOf(
                        VirtualAppInfo(0, packageName = "111", label = "111"),
                        VirtualAppInfo(0, packageName = "222", label = "222"),
                        VirtualAppInfo(0, packageName = "333", label = "333"),
                        VirtualAppInfo(0, packageName = "444", label = "444"),
                        VirtualAppInfo(0, packageName = "555", label = "555")
                    )
                ),
                clickSwitch = {},
                composer = _composer,
                changed = 3126
            )
            // Ends the trace only after the folded card has been composed.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Sample data for the full card
    private val populatedCardPreview: ComposeContent = ComposableLambdas.composableLambdaInstance(1039059845, false) { _composer, changed ->
        if ((changed and 3) == 2 && _composer.skipping) {
            _composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1039059845,
                    changed,
                    -1,
                    "com.jalbetro.compose.feature.page.install.ComposableSingletons\$PopulatedCardKt.lambda$1039059845.<anonymous> (PopulatedCard.kt:397)"
                )
            }
            // Renders the full card with three placeholder apps. Every callback is empty, so
            // long-press, state and value changes, dismiss and item clicks all do nothing.
            PopulatedCard(
                isPreview = false,
                appInfo = PopulatedAppInfo(
                    spaceInfo = SpaceInfo(0),
                    installedApps = listOf(
                        VirtualAppInfo(0, packageName = "111", label = "111"),
                        VirtualAppInfo(0, packageName = "222", label = "222"),
                        VirtualAppInfo(0, packageName = "333", label = "333")
                    )
                ),
                clickLongTitle = { _, _ -> },
                stateChange = {},
                valueChange = {},
                dismiss = {},
                clickItem = { _, _ -> },
                composer = _composer,
                changed = 1797510,
                defaultsChanged = 128
            )
            // Closes the trace event opened before the full card.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
