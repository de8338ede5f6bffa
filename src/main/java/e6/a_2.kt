package e6

import androidx.lifecycle.viewmodel.CreationExtras

/** Adapter: `a_2.b_2.c` is CreationExtras.Empty. */
class a_2 {
    object b_2 {
        @JvmField
        val c: CreationExtras = CreationExtras.Empty
    }
}
