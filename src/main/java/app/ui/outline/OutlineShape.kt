/*
 * Closed set of rule styles that WeOutline switches on.
 */
package app.ui.outline

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface OutlineShape {
    data object None : OutlineShape
    data object Full : OutlineShape
    data object Split : OutlineShape
    data object PaddingHorizontal : OutlineShape
    data object PaddingStart : OutlineShape

    /**
     * All dimensions default to 0.dp, so Custom() draws a zero-height line.
     */
    data class Custom(val height: Dp = 0.dp, val start: Dp = 0.dp, val end: Dp = 0.dp) :
        OutlineShape
}
