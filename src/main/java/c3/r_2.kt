package c3

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Adapter: `c3.r_2.d` is Modifier.semantics(mergeDescendants, properties); mask bit 1 takes the default (false). */
object r_2 {
    @JvmStatic
    fun d(
        modifier: Modifier?, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int,
        marker: Any?,
    ): Modifier = modifier!!.semantics(if (mask and 1 != 0) false else mergeDescendants, properties)
}
