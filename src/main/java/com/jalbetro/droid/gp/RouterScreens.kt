/*
 * Shows the router UI once the state is Success and reports the screen as drawn at that moment.
 * RouterScreenInner nests the content inside a shared-transition layout, a background and a
 * transparent Scaffold. Inside that is a Box that applies the safe-drawing insets and hosts a
 * NavHost starting at RouterRoute. The four activity callbacks pass straight through to qualaNix
 * in the same order they arrive.
 */
package com.jalbetro.droid.gp

import android.graphics.Color
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import qualanix.QualaNixScreenRoute as RouterRoute
import theme.AppTheme
import tools.component.ToolsBackground
import transition.LocalSharedTransitionScope

/**
 * Alpha values out of 255: 0x80 is 128, about half opacity, and 0xE6 is 230, about 90 percent.
 */
private const val SCRIM_OVERLAY_ALPHA = 0x80
private const val OVERLAY_WHITE_ALPHA = 0xE6

/**
 * Color.argb packs alpha, red, green and blue into one Int, so this is white at 230/255 alpha.
 */
val overlayWhite = Color.argb(OVERLAY_WHITE_ALPHA, 255, 255, 255)
/**
 * Dark grey with 0x1B in every colour channel, at 128/255 alpha.
 */
val scrimDark = Color.argb(SCRIM_OVERLAY_ALPHA, 0x1B, 0x1B, 0x1B)

/**
 * RouterScreen — UI composable consuming [RouterState].
 *
 * Nothing is rendered while the state is [RouterState.Idle];
 * the router content is shown only for [RouterState.Success].
 */
@Composable
fun RouterScreen(
    state: RouterState,
    finishActivity: () -> Unit,
    closeActivity: () -> Unit,
    startCheckoutAndFinish: () -> Unit,
    markFinishOnPause: () -> Unit,
) {
    // The fully-drawn report fires only after the first Success, so time spent in Idle counts as
    // still loading.
    ReportDrawnWhen { state is RouterState.Success }

    when (state) {
        // Idle composes nothing, leaving the area blank until the engine is ready.
        RouterState.Idle -> {
        }

        is RouterState.Success -> {
            RouterScreenInner(
                state = state,
                squidward = finishActivity,
                spongebob = closeActivity,
                patrick = startCheckoutAndFinish,
                btmEnvironment = markFinishOnPause,
            )
        }
    }
}

@OptIn(
    ExperimentalSharedTransitionApi::class,
    ExperimentalComposeUiApi::class,
    ExperimentalLayoutApi::class,
)
@Composable
fun RouterScreenInner(
    state: RouterState.Success,
    squidward: () -> Unit,
    spongebob: () -> Unit,
    patrick: () -> Unit,
    btmEnvironment: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The receiver here is the SharedTransitionScope, which is the value the next line provides as
    // this.
    SharedTransitionLayout {
        // Shared elements below need access to this shared transition scope.
        CompositionLocalProvider(LocalSharedTransitionScope provides this) {
            ToolsBackground(modifier) {
                // The Scaffold gets zero content insets so it adds no system-bar padding of its
                // own. The Box consumes that padding and then applies the safeDrawing insets
                // itself, which avoids counting them twice.
                Scaffold(
                    modifier = modifier.semantics { testTagsAsResourceId = true },
                    containerColor = ComposeColor.Transparent,
                    contentColor = AppTheme.colors.onBackground,
                    contentWindowInsets = WindowInsets(0, 0, 0, 0),
                ) { padding ->
                    Box(
                        modifier = modifier
                            .fillMaxSize()
                            .padding(padding)
                            .consumeWindowInsets(padding)
                            .windowInsetsPadding(WindowInsets.safeDrawing),
                    ) {
                        // rememberNavController keeps the same controller and back stack across
                        // recompositions.
                        val navController = rememberNavController()
                        NavHost(
                            navController = navController,
                            startDestination = RouterRoute,
                        ) {
                            // with(RouterRoute) brings RouterRoute's members into scope so that
                            // qualaNix resolves inside this graph builder.
                            with(RouterRoute) {
                                qualaNix(squidward, spongebob, patrick, btmEnvironment)
                            }
                        }
                    }
                }
            }
        }
    }
}
