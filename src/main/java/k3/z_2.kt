package k3

import androidx.compose.ui.text.input.KeyboardType

/** Adapter: `k3.z_2.b` is KeyboardType.Companion (c Email). */
class z_2 private constructor() {
    fun c(): KeyboardType = KeyboardType.Email

    companion object {
        @JvmField
        val b = z_2()
    }
}
