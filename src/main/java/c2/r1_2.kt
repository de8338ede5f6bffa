package c2

import androidx.compose.ui.graphics.Color

/** Adapter: `c2.r1_2.b` is Color.Companion (e Gray, g Transparent, i White), colours as packed longs. */
class r1_2 private constructor() {
    fun e(): Long = Color.Gray.value.toLong()
    fun g(): Long = Color.Transparent.value.toLong()
    fun i(): Long = Color.White.value.toLong()

    companion object {
        @JvmField
        val b = r1_2()
    }
}
