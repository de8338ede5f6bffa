/*
 * Lazily builds the WeIcons.Back vector, keeps it in a private file-level cache and hands back the
 * same ImageVector on each read after the first.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var backIcon: ImageVector? = null

public val WeIcons.Back: ImageVector
    get() {
        // Any read after the first build returns the cached vector and skips the builder.
        if (backIcon != null) { 
            return backIcon!! 
        } 
        backIcon = ImageVector.Builder( 
            name = "WeIcons.Back",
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
                // Closed chevron pointing left, the mirror of the arrow shape. Its tip rounds off
                // near (7, 12) and its inner corner sits at (8.682, 12). Because autoMirror is
                // true, it is drawn flipped in right-to-left layouts.
                moveTo(16.0f, 19.438f)
                lineTo(14.955f, 20.5f)
                lineTo(7.281f, 12.701f)
                curveTo(6.898f, 12.312f, 6.898f, 11.688f, 7.281f, 11.299f)
                lineTo(14.955f, 3.5f)
                lineTo(16.0f, 4.563f)
                lineTo(8.682f, 12.0f)
                lineTo(16.0f, 19.438f)
                close()
            } 
        }.build() 
        return backIcon!! 
    }
