@file:JvmName("ColorValueKt")

package graphics

import androidx.compose.ui.graphics.Color

/** An ARGB literal as a packed Compose Color (Color.value), the form the palettes keep. */
fun color(argb: Long): Long = Color(argb).value.toLong()

/** The same, under the name colors.ColorPalette calls. */
fun fromArgb(argb: Long): Long = color(argb)
