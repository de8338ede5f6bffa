/*
 * Creates the WeIcons.Checked vector once, on first access, and afterwards serves the cached
 * ImageVector from the private file-level variable.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var checkedIcon: ImageVector? = null

public val WeIcons.Checked: ImageVector
    get() {
        if (checkedIcon != null) { 
            return checkedIcon!! 
        } 
        // autoMirror keeps its default of false, so unlike the arrow icons this mark is not
        // flipped in right-to-left layouts.
        checkedIcon = ImageVector.Builder( 
            name = "WeIcons.Checked",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
            
        ).apply { 
            path(
                fill = SolidColor(Color(0xFF07C160)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Check mark outline: a short arm runs from (2.5, 12.4) down to a rounded base
                // near (8.9, 18.3), and a long arm runs up to (21.2, 6.4). The last line returns
                // to the start point, so the fill is closed without close().
                moveTo(3.561f, 11.314f)
                lineTo(2.5f, 12.374f)
                lineTo(8.157f, 18.031f)
                curveTo(8.547f, 18.422f, 9.181f, 18.422f, 9.571f, 18.031f)
                lineTo(21.238f, 6.364f)
                lineTo(20.178f, 5.303f)
                lineTo(8.864f, 16.617f)
                lineTo(3.561f, 11.314f)
            } 
        }.build() 
        return checkedIcon!! 
    }
