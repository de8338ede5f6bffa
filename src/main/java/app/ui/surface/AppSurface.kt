package app.ui.surface

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import kotlin.math.ln

/** The app's card surface: a Material surface in the theme's surface colour. */
@Composable
fun AppSurface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, content: @Composable () -> Unit) =
    Surface(modifier = modifier, shape = shape, content = content)

/** [color] tinted with the theme's primary colour the way Material tints a surface raised to [elevation]. */
@Composable
fun surfaceColorAtElevation(color: Color, elevation: Dp): Color {
    if (elevation.value <= 0f) return color
    val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
    return MaterialTheme.colorScheme.primary.copy(alpha = alpha).compositeOver(color)
}
