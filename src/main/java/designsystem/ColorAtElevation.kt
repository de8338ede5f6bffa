package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import kotlin.math.ln

/** [color] tinted with the theme's primary colour the more, the higher [elevation] (Material 3's tonal elevation). */
@Composable
fun colorAtElevation(color: Color, elevation: Dp): Color {
    if (elevation.value <= 0f) return color
    val alpha = (4.5f * ln(elevation.value + 1) + 2f) / 100f
    return MaterialTheme.colorScheme.primary.copy(alpha = alpha).compositeOver(color)
}
