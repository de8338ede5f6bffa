package s2

import androidx.compose.ui.layout.ContentScale

/** Adapter: `s2.h_2.a` is ContentScale.Companion (a Crop: best guess, the first of its getters in alphabetical order). */
class h_2 private constructor() {
    fun a(): ContentScale = ContentScale.Crop

    companion object {
        @JvmField
        val a = h_2()
    }
}
