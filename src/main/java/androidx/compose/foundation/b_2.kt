package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Adapter: `androidx.compose.foundation.b_2.d` is Modifier.clickable(interactionSource, indication,
 * enabled, onClickLabel, role, onClick); mask bits 4, 8 and 16 take the defaults of enabled, onClickLabel, role.
 */
object b_2 {
    @JvmStatic
    fun d(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        if (mask and 4 != 0) true else enabled,
        if (mask and 8 != 0) null else onClickLabel,
        if (mask and 16 != 0) null else role,
        onClick,
    )
}
