/*
 * Builds the three-dot WeIcons.More vector on first access and afterwards returns the cached
 * ImageVector from the private file-level variable.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var moreIcon: ImageVector? = null

public val WeIcons.More: ImageVector
    get() {
        // The vector is already built, so return it as is.
        if (moreIcon != null) { 
            return moreIcon!! 
        } 
        // autoMirror is not set. The dots are symmetric about x 12, so flipping them would change
        // nothing.
        moreIcon = ImageVector.Builder( 
            name = "WeIcons.More",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
            
        ).apply { 
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 0.9f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Dot centred at (5, 12) with radius 2, drawn as four cubic quarter arcs. The
                // 1.104 control offset is about 0.552 times the radius, the usual factor for
                // approximating a quarter circle with one cubic.
                moveTo(7.0f, 12.0f)
                curveTo(7.0f, 13.104f, 6.104f, 14.0f, 5.0f, 14.0f)
                curveTo(3.896f, 14.0f, 3.0f, 13.104f, 3.0f, 12.0f)
                curveTo(3.0f, 10.895f, 3.896f, 10.0f, 5.0f, 10.0f)
                curveTo(6.104f, 10.0f, 7.0f, 10.895f, 7.0f, 12.0f)
                close()
                // Middle dot at (12, 12), 7 units from each neighbour, so the row spans x 3 to 21.
                moveTo(12.0f, 10.0f)
                curveTo(13.104f, 10.0f, 14.0f, 10.895f, 14.0f, 12.0f)
                curveTo(14.0f, 13.104f, 13.104f, 14.0f, 12.0f, 14.0f)
                curveTo(10.896f, 14.0f, 10.0f, 13.104f, 10.0f, 12.0f)
                curveTo(10.0f, 10.895f, 10.896f, 10.0f, 12.0f, 10.0f)
                close()
                moveTo(21.0f, 12.0f)
                curveTo(21.0f, 10.895f, 20.104f, 10.0f, 19.0f, 10.0f)
                curveTo(17.896f, 10.0f, 17.0f, 10.895f, 17.0f, 12.0f)
                curveTo(17.0f, 13.104f, 17.896f, 14.0f, 19.0f, 14.0f)
                curveTo(20.104f, 14.0f, 21.0f, 13.104f, 21.0f, 12.0f)
                close()
            } 
        }.build() 
        return moreIcon!! 
    }
