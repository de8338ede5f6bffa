package app.fab

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** An entry of the expandable button's menu. */
interface FabMenuItem

/** A menu entry set on the circle around the anchor button. */
interface CircularItem : FabMenuItem {
    val icon: Painter
    val modifier: Modifier
    val shape: Shape
}

/** The look of the button that opens and closes the menu. */
interface FabMenuAnchor {
    val icon: ImageVector
    val color: Color
    val shape: Shape
    val modifier: Modifier
}
