@file:JvmName("KeyboardOptionsCall")

package q0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * `q0.a0_2(...)` with the mask and marker last is KeyboardOptions' default-argument constructor as
 * the compiler output calls it: a set mask bit means that parameter takes the default. The callers
 * in this tree set only the keyboard type (bit 2), which is the only field handed on here.
 */
@Suppress("UNUSED_PARAMETER")
fun a0_2(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: KeyboardType, imeAction: Int,
    platformImeOptions: Any?, showKeyboardOnFocus: Boolean?, hintLocales: Any?, mask: Int, marker: Any?,
): KeyboardOptions = KeyboardOptions(keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardType)
