/*
 * Draws one horizontal rule as a full-width Spacer, taking its height, color and insets from the
 * given OutlineShape; each branch of the when handles one shape.
 */
package app.ui.outline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.theme.WeTheme

@Composable
@JvmName("WeOutline")
fun WeOutline(
    modifier: Modifier = Modifier,
    color: Color = WeTheme.colors.outline,
    splitColor: Color = WeTheme.colors.divider,
    shape: OutlineShape = OutlineShape.Full
) {
    // The caller's modifier comes first, so its constraints wrap the height and width set here.
    when (shape) {
        // None emits nothing, taking no space in the layout.
        OutlineShape.None -> {}
        OutlineShape.Full -> Spacer(
            modifier = modifier
                .height(WeTheme.sizes.outlineWidth)
                .fillMaxWidth()
                .background(color)
        )

        // Split alone uses splitColor and splitWidth instead of color and outlineWidth.
        OutlineShape.Split -> Spacer(
            modifier = modifier
                .height(WeTheme.sizes.splitWidth)
                .fillMaxWidth()
                .background(splitColor)
        )

        // Padding comes after fillMaxWidth and before background, so the row keeps full width
        // while the colored band is inset by edgePadding on the given sides.
        OutlineShape.PaddingHorizontal -> Spacer(
            modifier = modifier
                .height(WeTheme.sizes.outlineWidth)
                .fillMaxWidth()
                .padding(horizontal = WeTheme.sizes.edgePadding)
                .background(color)
        )

        OutlineShape.PaddingStart -> Spacer(
            modifier = modifier
                .height(WeTheme.sizes.outlineWidth)
                .fillMaxWidth()
                .padding(start = WeTheme.sizes.edgePadding)
                .background(color)
        )

        is OutlineShape.Custom -> Spacer(
            modifier = modifier
                .height(shape.height)
                .fillMaxWidth()
                .padding(start = shape.start, end = shape.end)
                .background(color)
        )
    }
}
