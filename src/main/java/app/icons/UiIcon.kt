/*
 * Creates the WeIcons.Ui vector once and serves it from a private file-level cache afterwards. One
 * filled path maps a 1024-unit viewport onto 200 dp and combines a rectangular frame with a
 * toothed ring in its lower-right corner. Its holes rely on opposite winding under the default
 * NonZero fill rule.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var uiIcon: ImageVector? = null

public val WeIcons.Ui: ImageVector
    get() {
        // Return the cached vector from an earlier build.
        if (uiIcon != null) { 
            return uiIcon!! 
        } 
        uiIcon = ImageVector.Builder( 
            name = "WeIcons.Ui",
            defaultWidth = 200f.dp,
            defaultHeight = 200f.dp,
            viewportWidth = 1024f,
            viewportHeight = 1024f
            
        ).apply { 
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f
            ) {
                // Outer edge of the toothed ring. Straight tabs about 52 units long alternate with
                // large arcs, and small arcs of about 17 units round the tab tips. The edge runs
                // counter-clockwise on screen and spans about x 576 to 1009 and y 513 to 985.
                moveTo(1001.7f, 818.8f)
                lineToRelative(-45.0f, -26.2f)
                arcToRelative(173.7f, 173.7f, 0.0f, false, false, 0.0f, -87.3f)
                lineToRelative(45.0f, -26.2f)
                arcToRelative(17.8f, 17.8f, 0.0f, false, false, 7.5f, -21.9f)
                arcToRelative(239.3f, 239.3f, 0.0f, false, false, -29.6f, -51.9f)
                arcToRelative(17.3f, 17.3f, 0.0f, false, false, -22.4f, -4.3f)
                lineTo(912.1f, 627.2f)
                arcToRelative(168.1f, 168.1f, 0.0f, false, false, -74.8f, -43.7f)
                verticalLineToRelative(-52.6f)
                arcToRelative(17.5f, 17.5f, 0.0f, false, false, -15.1f, -17.5f)
                arcToRelative(231.7f, 231.7f, 0.0f, false, false, -59.2f, 0.0f)
                arcToRelative(17.5f, 17.5f, 0.0f, false, false, -15.1f, 17.5f)
                verticalLineToRelative(52.6f)
                arcTo(168.0f, 168.0f, 0.0f, false, false, 673.4f, 627.2f)
                lineToRelative(-45.0f, -26.3f)
                arcToRelative(17.3f, 17.3f, 0.0f, false, false, -22.5f, 4.4f)
                arcToRelative(236.6f, 236.6f, 0.0f, false, false, -29.6f, 51.9f)
                arcToRelative(17.7f, 17.7f, 0.0f, false, false, 7.5f, 21.8f)
                lineToRelative(45.0f, 26.3f)
                arcToRelative(172.3f, 172.3f, 0.0f, false, false, -5.5f, 46.1f)
                arcToRelative(170.0f, 170.0f, 0.0f, false, false, 5.6f, 41.2f)
                lineTo(583.7f, 818.9f)
                arcToRelative(17.8f, 17.8f, 0.0f, false, false, -7.5f, 22.0f)
                arcToRelative(239.5f, 239.5f, 0.0f, false, false, 29.6f, 51.9f)
                arcToRelative(17.3f, 17.3f, 0.0f, false, false, 22.4f, 4.3f)
                lineToRelative(45.2f, -26.4f)
                arcToRelative(169.0f, 169.0f, 0.0f, false, false, 74.5f, 43.7f)
                verticalLineToRelative(52.6f)
                arcToRelative(17.5f, 17.5f, 0.0f, false, false, 15.1f, 17.5f)
                arcToRelative(234.5f, 234.5f, 0.0f, false, false, 59.2f, 0.0f)
                arcToRelative(17.5f, 17.5f, 0.0f, false, false, 15.1f, -17.5f)
                verticalLineToRelative(-52.6f)
                arcToRelative(168.2f, 168.2f, 0.0f, false, false, 74.8f, -43.7f)
                lineToRelative(45.0f, 26.2f)
                arcToRelative(17.3f, 17.3f, 0.0f, false, false, 22.5f, -4.4f)
                arcToRelative(237.9f, 237.9f, 0.0f, false, false, 29.5f, -51.7f)
                arcToRelative(17.8f, 17.8f, 0.0f, false, false, -7.3f, -22.0f)
                close()
                // Centre hole of the ring, a circle of radius about 80 around (792, 750). It is
                // traced clockwise, so NonZero leaves it empty.
                moveTo(872.7f, 750.5f)
                arcToRelative(79.9f, 79.9f, 0.0f, false, true, -78.7f, 79.6f)
                horizontalLineToRelative(-2.3f)
                arcToRelative(80.8f, 80.8f, 0.0f, true, true, 1.1f, -161.7f)
                horizontalLineToRelative(1.2f)
                arcToRelative(80.5f, 80.5f, 0.0f, false, true, 78.7f, 82.1f)
                close()
                // Outer frame: a 1024-unit square with 50-unit rounded corners, traced
                // counter-clockwise. Its bottom edge stops near x 565 and its right edge near y
                // 485, then it turns inward along x 934.8, y 386.9, x 89.1 and y 933.8. This
                // leaves the lower-right region open, and the ring sits there without overlapping
                // the frame.
                moveTo(973.9f, 0.0f)
                lineTo(50.0f, 0.0f)
                arcTo(50.3f, 50.3f, 0.0f, false, false, 0.1f, 50.5f)
                verticalLineToRelative(922.9f)
                arcTo(50.3f, 50.3f, 0.0f, false, false, 50.0f, 1024.0f)
                horizontalLineToRelative(483.3f)
                arcToRelative(44.0f, 44.0f, 0.0f, false, false, 31.4f, -13.1f)
                arcToRelative(45.2f, 45.2f, 0.0f, false, false, -31.5f, -77.1f)
                lineTo(89.1f, 933.8f)
                lineTo(89.1f, 386.9f)
                horizontalLineToRelative(845.7f)
                verticalLineToRelative(53.9f)
                arcToRelative(45.2f, 45.2f, 0.0f, false, false, 13.6f, 31.6f)
                arcToRelative(44.1f, 44.1f, 0.0f, false, false, 31.8f, 12.6f)
                arcToRelative(44.8f, 44.8f, 0.0f, false, false, 43.7f, -44.4f)
                lineTo(1023.9f, 50.6f)
                arcTo(50.4f, 50.4f, 0.0f, false, false, 973.9f, 0.0f)
                close()
                // Top band from (89.1, 90.2) to (934.8, 296.6). It is traced clockwise against the
                // frame's counter-clockwise outline, so it is cut out and the frame shows a
                // separate header strip.
                moveTo(934.8f, 90.2f)
                lineTo(934.8f, 296.6f)
                lineTo(89.1f, 296.6f)
                lineTo(89.1f, 90.2f)
                close()
                // Solid dot of radius about 69 centred near (423, 193). It lies inside the cut-out
                // band, where the winding count is 0, so it fills through its own winding.
                moveTo(422.8f, 262.3f)
                arcToRelative(68.9f, 68.9f, 0.0f, true, false, -68.1f, -69.7f)
                verticalLineToRelative(0.8f)
                arcToRelative(68.6f, 68.6f, 0.0f, false, false, 68.1f, 68.9f)
                close()
                // Second dot, centred near (214, 193) and built from four arcs with radii of 67 to
                // 69, also inside the band.
                moveTo(214.1f, 262.3f)
                arcToRelative(69.3f, 69.3f, 0.0f, false, false, 48.2f, -117.6f)
                arcToRelative(67.4f, 67.4f, 0.0f, false, false, -48.2f, -20.3f)
                horizontalLineToRelative(-0.2f)
                arcToRelative(67.3f, 67.3f, 0.0f, false, false, -48.0f, 20.1f)
                arcToRelative(69.3f, 69.3f, 0.0f, false, false, 48.2f, 117.9f)
                close()
            } 
        }.build() 
        return uiIcon!! 
    }
