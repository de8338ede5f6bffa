package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import tools.component.getBackgroundColorForElevation

/** [color] with the tonal overlay of [elevation] (none at 0). */
@Composable
fun colorAtElevation(color: Color, elevation: Dp): Color = getBackgroundColorForElevation(color, elevation)
