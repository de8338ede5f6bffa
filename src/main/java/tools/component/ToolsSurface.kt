/*
 * Draws a shaped Box whose shadow and stacking order come from the elevation, and whose fill is
 * lightened by a white overlay that grows with the elevation. ToolsSurface makes the box
 * selectable and leaves the content color to the caller, while ToolsElevationSurface has no click
 * handling and provides its contentColor to the content. Both get the fill from a ForElevation
 * getter, which for positive elevations calls blendElevationOverlay, which in turn composites
 * calculateElevationOverlay over the background.
 */
package tools.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ui.theme.ToolsTheme
import kotlin.math.ln

/**
 * Selectable surface: while enabled stays at its default false, clicks do not reach onClick, and
 * with a null interaction source and null indication no ripple or press feedback is drawn.
 */
@Composable
fun ToolsSurface(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onClick: () -> Unit = {},
    enabled: Boolean = false,
    shape: Shape = RectangleShape,
    background: Color = ToolsTheme.colors.surface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {

    // zIndex takes a Float, so a surface at 4.dp stacks above siblings in the same parent that
    // have lower values.
    val elevationValue = elevation.value

    // The shadow comes before clip and uses clip = false, so it spreads outside the shape; clip
    // comes after the background, so it bounds what the content draws.
    Box(
        modifier = modifier
            .shadow(elevation = elevation, shape = shape, clip = false)
            .zIndex(elevationValue)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(
                color = getBackGroundColorForElevation(
                    background, elevation = elevation
                ),
                shape = shape
            )
            .clip(shape)
            .selectable(
                selected = checked,
                interactionSource = null,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
    ) {
        content()
    }
}

/** The same surface under the names the guide's app rows call it with (selected, onSelectedChanged, color). */
@Composable
fun ToolsSurface(
    selected: Boolean,
    onSelectedChanged: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    shape: Shape = RectangleShape,
    color: Color = ToolsTheme.colors.surface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) = ToolsSurface(modifier, selected, onSelectedChanged, enabled, shape, color, border, elevation, content)

/**
 * Like ToolsSurface but without selection; contentColor is provided as LocalContentColor, so
 * Material3 text and icons inside content use it by default.
 */
@Composable
fun ToolsElevationSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    background: Color = ToolsTheme.colors.surface,
    contentColor: Color = ToolsTheme.colors.onSurface,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {

    val elevationValue = elevation.value

    Box(
        modifier = modifier
            .shadow(elevation = elevation, shape = shape, clip = false)
            .zIndex(elevationValue)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(
                color = getBackgroundColorForElevation(
                    backgroundColor = background, elevation = elevation
                ),
                shape = shape
            )
            .clip(shape)
    ) {
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            content = content
        )
    }
}

// Translucent white overlay whose alpha grows logarithmically with the elevation.
fun calculateElevationOverlay(
    elevation: Dp
): Color {
    val foreground = Color.White
    // For 4.dp: ln(5) ≈ 1.609, times 4.5 ≈ 7.24, plus 2 ≈ 9.24, divided by 100 gives alpha ≈
    // 0.092. At 0.dp it would be 0.02, but the getters only call this for positive elevations.
    val elevationPercentageAlpha = ((4.5F * ln(elevation.value + 1)) + 2F) / 100F
    return foreground.copy(alpha = elevationPercentageAlpha)
}

/**
 * Gives the same result as getBackgroundColorForElevation; ToolsSurface calls this spelling, so
 * both surfaces blend the same way.
 */
@Composable
fun getBackGroundColorForElevation(
    backgroundColor: Color,
    elevation: Dp
): Color {
    return if (elevation > 0.dp) {
        blendElevationOverlay(backgroundColor = backgroundColor, elevation = elevation)
    } else {
        backgroundColor
    }
}

@Composable
fun getBackgroundColorForElevation(
    backgroundColor: Color,
    elevation: Dp
): Color {
    return if (elevation > 0.dp) {
        blendElevationOverlay(backgroundColor = backgroundColor, elevation = elevation)
    } else {
        backgroundColor
    }
}

fun blendElevationOverlay(
    backgroundColor: Color,
    elevation: Dp
): Color {
    // Alpha compositing: over an opaque background the result stays opaque and is shifted toward
    // white by the overlay alpha.
    return calculateElevationOverlay(elevation).compositeOver(background = backgroundColor)
}
