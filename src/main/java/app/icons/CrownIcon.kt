/*
 * Produces the WeIcons.Crown vector on first use and caches it in a private file-level variable
 * for later reads. Its 960-unit viewport is scaled onto a 24 dp square, so 40 viewport units make
 * one dp.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var crownIcon: ImageVector? = null

public val WeIcons.Crown: ImageVector
    get() {
        // The vector was cached by an earlier read, so the builder below is skipped.
        if (crownIcon != null) { 
            return crownIcon!! 
        } 
        crownIcon = ImageVector.Builder( 
            name = "WeIcons.Crown",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 960f,
            viewportHeight = 960f,
            autoMirror = true
        ).apply { 
            // One filled path with no stroke, holding three subpaths.
            path(
                fill = SolidColor(Color(0xFFffffff)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // First subpath: the base bar, a rectangle from x 200 to 760 and y 720 to 800.
                moveTo(200.0f, 800.0f)
                lineTo(200.0f, 720.0f)
                lineTo(760.0f, 720.0f)
                lineTo(760.0f, 800.0f)
                close()
                // Second subpath: the crown body. It rises from y 660 through three rounded tips
                // centred near x 140, 480 and 820, then closes back along y 660, running clockwise
                // on screen.
                moveTo(200.0f, 660.0f)
                lineTo(149.0f, 339.0f)
                curveTo(147.0f, 339.0f, 144.5f, 339.5f, 142.0f, 340.0f)
                curveTo(115.0f, 340.0f, 97.5f, 322.5f, 80.0f, 305.0f)
                curveTo(80.0f, 280.0f, 97.5f, 237.5f, 115.0f, 220.0f)
                curveTo(140.0f, 220.0f, 165.0f, 220.0f, 182.5f, 237.5f)
                curveTo(200.0f, 255.0f, 200.0f, 280.0f, 198.5f, 293.0f)
                curveTo(197.0f, 299.0f, 195.0f, 304.0f, 320.0f, 360.0f)
                lineTo(445.0f, 189.0f)
                curveTo(434.0f, 181.0f, 427.0f, 168.0f, 420.0f, 155.0f)
                curveTo(420.0f, 140.0f, 437.5f, 97.5f, 455.0f, 80.0f)
                curveTo(480.0f, 80.0f, 505.0f, 80.0f, 522.5f, 97.5f)
                curveTo(540.0f, 115.0f, 540.0f, 140.0f, 540.0f, 155.0f)
                curveTo(533.0f, 168.0f, 526.0f, 181.0f, 515.0f, 189.0f)
                lineTo(640.0f, 360.0f)
                lineTo(765.0f, 304.0f)
                curveTo(763.0f, 299.0f, 761.5f, 293.0f, 760.0f, 287.0f)
                curveTo(760.0f, 280.0f, 777.5f, 237.5f, 795.0f, 220.0f)
                curveTo(820.0f, 220.0f, 845.0f, 220.0f, 862.5f, 237.5f)
                curveTo(880.0f, 255.0f, 880.0f, 280.0f, 880.0f, 305.0f)
                curveTo(862.5f, 322.5f, 845.0f, 340.0f, 820.0f, 340.0f)
                curveTo(818.0f, 340.0f, 815.5f, 339.5f, 813.0f, 339.0f)
                lineTo(760.0f, 660.0f)
                close()
                // Third subpath: an inner outline from (268, 580) to (692, 580) that peaks at
                // (480, 276). It runs counter-clockwise while the body runs clockwise, so under
                // NonZero the winding inside it sums to 0 and it stays a hole. Reversing either
                // direction would fill it solid.
                moveTo(268.0f, 580.0f)
                lineTo(692.0f, 580.0f)
                lineTo(718.0f, 413.0f)
                lineTo(613.0f, 459.0f)
                lineTo(480.0f, 276.0f)
                lineTo(347.0f, 459.0f)
                lineTo(242.0f, 413.0f)
                close()
            } 
        }.build() 
        return crownIcon!! 
    }
