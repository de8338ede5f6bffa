/*
 * Card composable that forwards every argument to ToolsElevationSurface and only supplies card
 * defaults: the theme's medium shape, surface and onSurface colors, no border and zero elevation,
 * so there is no shadow or overlay unless the caller asks for one.
 */
package tools.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.ColorPalette
import ui.theme.ToolsTheme

/**
 * Five-stop color lists that run to the middle stop and back in mirror order, so the first and
 * last colors match.
 */
private val gradientColors = listOf(
    ColorPalette.primaryColor(),
    ColorPalette.secondaryColor(),
    ColorPalette.tertiaryColor(),
    ColorPalette.secondaryColor(),
    ColorPalette.primaryColor()
)

private val altGradientColors = listOf(
    ColorPalette.altPrimaryColor(),
    ColorPalette.getColor(),
    ColorPalette.altTertiaryColor(),
    ColorPalette.getColor(),
    ColorPalette.altPrimaryColor()
)

@Composable
fun ToolsCard(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = ToolsTheme.colors.surface,
    contentColor: Color = ToolsTheme.colors.onSurface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {

    // At the default 0.dp elevation backgroundColor is drawn unchanged, because the overlay is
    // only blended above 0.dp.
    ToolsElevationSurface(
        modifier = modifier,
        shape = shape,
        background = backgroundColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation,
        content = content
    )
}
