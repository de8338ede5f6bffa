/*
 * Holds the anchor's icon, color, shape and modifier as plain values. Being a data class, two
 * instances with equal fields compare equal.
 */
package app.fab

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

data class IFabMenuAnchorImpl(
    override val icon: ImageVector,
    override val color: Color,
    override val shape: Shape,
    override val modifier: Modifier,
) : FabMenuAnchor
