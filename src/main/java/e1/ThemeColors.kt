package e1

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/** The ColorScheme that y0_2.a answers, under the names the Compose-compiler output reads (colours as packed longs). */
class ThemeColors(private val scheme: ColorScheme) {
    fun F(): Long = scheme.primary.packed()
    fun P(): Long = scheme.surfaceContainerLow.packed() // best guess: ten getters after primary (F), alphabetically
}

/** The Typography that y0_2.c answers, under the names the Compose-compiler output reads. */
class ThemeTypography(private val typography: Typography) {
    fun k() = typography.bodyMedium
    fun l() = typography.bodySmall
    fun m() = typography.labelLarge
    fun c() = typography.bodySmall
}

internal fun Color.packed(): Long = value.toLong()
