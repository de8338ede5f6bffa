package dortelix

import altador.ComposeAltaDorScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import q1.ComposeLambda
import v1.e_2

// Members of the shared Compose-output adapters that the plugin task screen (PluginTaskScreenKt.kt)
// calls beyond those the adapters hold, as extensions: each hands on to the real call. A mask bit set
// means the parameter takes the library's default; Dp values are passed as their float. The screen's
// modifiers are nullable (null with their default bit set), so the modifier parameters are too.

/** SizeKt: f fillMaxSize, h fillMaxWidth (nullable modifier), p size, t width, v widthIn. */
internal fun v_2.f(modifier: Modifier?, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier!!.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

internal fun v_2.h(modifier: Modifier?, fraction: Float, mask: Int, marker: Any?): Modifier = h(modifier!!, fraction, mask, marker)

internal fun v_2.p(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

internal fun v_2.t(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

internal fun v_2.v(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
    modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

/** PaddingKt: b PaddingValues(horizontal, vertical), j padding(horizontal, vertical) (h is in FormLayoutNames.kt). */
internal fun r_2.b(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

internal fun r_2.j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

/** Arrangement: c End (best guess: the trailing action's row, as the list's swipe slot places its action). */
internal fun c_2.c(): Arrangement.Horizontal = Arrangement.End

/** Alignment.Companion: e Center (o TopStart is in v1/AlignmentNames.kt). */
internal fun e_2.e(): Alignment = Alignment.Center

/** RowScope: c align(alignment). */
internal fun RowScope.c(modifier: Modifier, alignment: Alignment.Vertical): Modifier = modifier.align(alignment)

/**
 * The list's item content and trailing action as the compiled lambdas that q1.d_2.b answers (a
 * ComposeLambda is the JVM form of a composable lambda of one parameter; an `as` to the function type
 * would check the arity by the first FunctionN it implements, so the cast is left unchecked).
 */
internal fun ComposeAltaDorScope.setItemContent(itemContent: ComposeLambda) = setItemContent(itemContent.asComposable())

internal fun ComposeAltaDorScope.setItemAction(itemAction: ComposeLambda) = setItemAction(itemAction.asComposable())

@Suppress("UNCHECKED_CAST")
private fun <F> ComposeLambda.asComposable(): F = this as F
