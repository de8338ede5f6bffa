package e0

import androidx.compose.foundation.interaction.MutableInteractionSource

/** `e0.m_2.a()` is MutableInteractionSource(). */
object m_2 {
    @JvmStatic
    fun a(): MutableInteractionSource = MutableInteractionSource()
}
