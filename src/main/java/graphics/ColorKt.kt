package graphics

import androidx.compose.ui.graphics.Color

/** Packed-colour helpers for the Java palettes (colours as Color.value longs). */
class ColorKt private constructor() {
    companion object {
        /** The colour of the palettes' unset slots (the on-colours of the light scheme): white. */
        fun defaultColor(): Long = Color.White.value.toLong()

        /**
         * Color.copy in its default-argument form: each bit of [mask] (1 alpha, 2 red, 4 green,
         * 8 blue) keeps that component of [color] instead of the value given.
         */
        @JvmStatic
        fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val c = Color(color.toULong())
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue,
            ).value.toLong()
        }
    }
}
