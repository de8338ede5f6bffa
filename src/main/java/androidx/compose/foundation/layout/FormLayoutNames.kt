// Adapters for the form screens (forgot password, verify code): more members of the obfuscated
// foundation-layout names of LayoutNames.kt. A mask bit set means the parameter takes the default.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** SizeKt.f: fillMaxSize. */
fun v_2.f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
    modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

/** SizeKt.k: heightIn(min, max). */
fun v_2.k(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): Modifier =
    modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

/** PaddingKt.h: padding(PaddingValues). */
fun r_2.h(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

/** PaddingKt.i: padding(all). */
fun r_2.i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** BoxScopeInstance's b: align (d_2.a is the BoxScope). */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** Arrangement.INSTANCE, as the compiler output reads the Arrangement object. */
val c_2.Companion.INSTANCE: c_2
    get() = c_2.a
