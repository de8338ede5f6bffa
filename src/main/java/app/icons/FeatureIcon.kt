/*
 * Lazily constructs the WeIcons.Feature vector and reuses it from a private file-level cache. It
 * maps a 1024-unit viewport onto 200 dp, about 5.12 units per dp, and draws four shapes, one per
 * quadrant, inside a single filled path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var featureIcon: ImageVector? = null

public val WeIcons.Feature: ImageVector
    get() {
        // Return the vector an earlier call built.
        if (featureIcon != null) { 
            return featureIcon!! 
        } 
        featureIcon = ImageVector.Builder( 
            name = "WeIcons.Feature",
            defaultWidth = 200f.dp,
            defaultHeight = 200f.dp,
            viewportWidth = 1024f,
            viewportHeight = 1024f
            
        ).apply { 
            // No fill type is passed, so the default NonZero rule applies. Each hole below is
            // wound opposite to its outline so that this rule leaves it empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Solid circle of radius 227.5 centred at (230.1, 245.4). Each reflective curve
                // mirrors the previous control point, which keeps the joins smooth.
                moveTo(230.1f, 18.0f)
                curveTo(104.7f, 18.0f, 2.6f, 119.9f, 2.6f, 245.4f)
                reflectiveCurveToRelative(102.1f, 227.5f, 227.5f, 227.5f)
                reflectiveCurveToRelative(227.5f, -102.1f, 227.5f, -227.5f)
                reflectiveCurveToRelative(-102.0f, -227.5f, -227.5f, -227.5f)
                close()
                // Outer circle of the lower-right ring, centred near (791, 792) with radius 227.5
                // and traced counter-clockwise on screen.
                moveTo(791.1f, 564.1f)
                curveToRelative(-125.4f, 0.0f, -227.5f, 102.1f, -227.5f, 227.5f)
                reflectiveCurveToRelative(102.1f, 227.5f, 227.5f, 227.5f)
                curveToRelative(125.5f, 0.0f, 227.5f, -102.1f, 227.5f, -227.5f)
                reflectiveCurveToRelative(-102.0f, -227.5f, -227.5f, -227.5f)
                close()
                // Inner circle of radius 141.3, traced clockwise, which leaves a ring about 86
                // units thick (227.5 − 141.3).
                moveTo(791.1f, 933.1f)
                curveToRelative(-78.0f, 0.0f, -141.3f, -63.5f, -141.3f, -141.3f)
                reflectiveCurveToRelative(63.5f, -141.3f, 141.3f, -141.3f)
                curveToRelative(78.0f, 0.0f, 141.3f, 63.5f, 141.3f, 141.3f)
                reflectiveCurveToRelative(-63.3f, 141.3f, -141.3f, 141.3f)
                close()
                // Square from (2.6, 569) to (457.6, 1024) with 43.1-unit rounded corners. The next
                // subpath cuts a 282.6-unit square hole out of it.
                moveTo(414.5f, 569.0f)
                lineTo(45.7f, 569.0f)
                curveToRelative(-23.8f, 0.0f, -43.1f, 19.2f, -43.1f, 43.1f)
                lineTo(2.6f, 980.9f)
                curveToRelative(0.0f, 23.8f, 19.2f, 43.1f, 43.1f, 43.1f)
                horizontalLineToRelative(368.8f)
                curveToRelative(23.8f, 0.0f, 43.1f, -19.2f, 43.1f, -43.1f)
                lineTo(457.6f, 612.1f)
                curveToRelative(0.0f, -23.8f, -19.2f, -43.1f, -43.1f, -43.1f)
                close()
                moveTo(371.4f, 937.8f)
                lineTo(88.8f, 937.8f)
                lineTo(88.8f, 655.2f)
                horizontalLineToRelative(282.6f)
                lineTo(371.4f, 937.8f)
                close()
                // Rounded diamond centred near (776, 245). The following subpath removes a smaller
                // diamond whose corners sit 141.5 units from that centre.
                moveTo(776.0f, 490.9f)
                curveToRelative(11.1f, 0.0f, 22.1f, -4.2f, 30.4f, -12.6f)
                lineToRelative(202.4f, -202.4f)
                curveToRelative(8.0f, -8.0f, 12.6f, -19.1f, 12.6f, -30.4f)
                reflectiveCurveToRelative(-4.6f, -22.4f, -12.6f, -30.4f)
                lineTo(806.4f, 12.6f)
                arcToRelative(43.1f, 43.1f, 0.0f, false, false, -60.9f, 0.0f)
                lineTo(543.2f, 215.0f)
                arcToRelative(43.1f, 43.1f, 0.0f, false, false, 0.0f, 60.9f)
                lineTo(745.5f, 478.2f)
                curveToRelative(8.5f, 8.3f, 19.5f, 12.6f, 30.4f, 12.6f)
                close()
                moveTo(776.0f, 104.0f)
                lineToRelative(141.5f, 141.5f)
                lineToRelative(-141.5f, 141.5f)
                lineTo(634.5f, 245.4f)
                lineToRelative(141.5f, -141.5f)
                close()
            } 
        }.build() 
        return featureIcon!! 
    }
