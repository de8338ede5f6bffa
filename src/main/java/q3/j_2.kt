package q3

import androidx.compose.ui.text.style.TextAlign

/** Adapter: `q3.j_2` is TextAlign: `b` its Companion (a Center: best guess, the first of its getters in alphabetical order), `h` the boxed value (the TextAlign itself here). */
class j_2 private constructor() {
    fun a(): TextAlign = TextAlign.Center

    companion object {
        @JvmField
        val b = j_2()

        @JvmStatic
        fun h(align: TextAlign): TextAlign = align
    }
}
