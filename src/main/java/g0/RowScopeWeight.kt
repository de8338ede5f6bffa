package g0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** RowScope's weight modifier (`w0_2.b` in the Compose-compiler output); mask bit 2 takes the default fill. */
object RowScopeWeight {
    @JvmStatic
    fun b(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
