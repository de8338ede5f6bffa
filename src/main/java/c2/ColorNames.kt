// More members of the Color.Companion adapter c2.r1_2 (best guess from their use: a Black for field
// text, c DarkGray for labels, d Green for success, f Red for errors), colours as packed longs.
package c2

import androidx.compose.ui.graphics.Color

fun r1_2.a(): Long = Color.Black.value.toLong()

fun r1_2.c(): Long = Color.DarkGray.value.toLong()

fun r1_2.d(): Long = Color.Green.value.toLong()

fun r1_2.f(): Long = Color.Red.value.toLong()
