// More members of the Alignment.Companion adapter v1.e_2 (g CenterHorizontally, h CenterStart, o TopStart).
package v1

import androidx.compose.ui.Alignment

fun e_2.g(): Alignment.Horizontal = Alignment.CenterHorizontally

fun e_2.h(): Alignment = Alignment.CenterStart

fun e_2.o(): Alignment = Alignment.TopStart
