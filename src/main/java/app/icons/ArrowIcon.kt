/*
 * Builds the WeIcons.Arrow vector on the first read of the property, stores it in the private
 * file-level cache and returns that same ImageVector on every later read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var arrowIcon: ImageVector? = null

public val WeIcons.Arrow: ImageVector
    get() {
        // Later reads return here; nothing in this file clears the cache once it is set.
        if (arrowIcon != null) { 
            return arrowIcon!! 
        } 
        arrowIcon = ImageVector.Builder( 
            name = "WeIcons.Arrow",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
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
                // Closed chevron pointing right: its two edges lie about 1.5 units apart and meet
                // at a rounded tip near (15.5, 12). Because autoMirror is true, the layout flips
                // it in right-to-left direction.
                moveTo(8.454f, 6.581f)
                lineTo(9.515f, 5.52f)
                lineTo(15.293f, 11.298f)
                curveTo(15.683f, 11.689f, 15.683f, 12.322f, 15.293f, 12.712f)
                lineTo(9.515f, 18.491f)
                lineTo(8.454f, 17.43f)
                lineTo(13.879f, 12.005f)
                lineTo(8.454f, 6.581f)
                close()
            } 
        }.build() 
        return arrowIcon!! 
    }
