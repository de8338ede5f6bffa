/*
 * Draws a floating action button that can open a menu of smaller buttons around it. For circular
 * expansion, the menu items scale in and out around an anchor button. The expanded state is kept
 * locally and reported through onExpandedChange each time the anchor, a menu item or the
 * fullscreen backdrop changes it. Linear expansion shows only a default anchor button with no
 * click action.
 */
package app.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun ExpandableFloatingActionButton(
    expansionType: ExpansionType,
    menuItems: List<FabMenuItem>,
    modifier: Modifier = Modifier,
    anchor: FabMenuAnchor? = null,
    expanded: Boolean = false,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    content: @Composable (BoxScope.() -> Unit)? = null,
) {
    // Set once from expanded; remember has no key, so a later expanded value from the caller does
    // not reset it.
    var isExpanded by remember { mutableStateOf(expanded) }

    // Flips the state and reports the new value; the anchor and every circular menu item share
    // this one handler.
    fun toggle() {
        isExpanded = !isExpanded
        onExpandedChange?.invoke(isExpanded)
    }

    // Main container
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Fullscreen to catch click from anywhere
        if (isExpanded) {
            // While expanded, this full-size box closes the menu on any tap outside the buttons
            // drawn above it, with no ripple.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Unspecified)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        isExpanded = false
                        onExpandedChange?.invoke(false)
                    },
            )
        } else {
            // When collapsed, the box keeps the same full size but takes no clicks, so the layout
            // stays the same in both states.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Unspecified),
            )
        }

        // Content of various expansion types (FAB or menu)
        when (expansionType) {
            is CircularExpansion -> CircularExpandedView(
                radius = expansionType.radius,
                expanded = isExpanded,
                anchor = anchor,
                items = menuItems,
                modifier = modifier,
                onClick = ::toggle,
            )

            // Linear expansion draws only a default anchor; menuItems and anchor are not passed to
            // it, and its click does nothing.
            LinearExpansion -> AnchorView()
        }
    }
}

@Composable
private fun CircularExpandedView(
    radius: Int,
    expanded: Boolean,
    anchor: FabMenuAnchor?,
    items: List<FabMenuItem>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Items appear only while expanded, scaling in on open and out on close.
        AnimatedVisibility(
            visible = expanded,
            enter = scaleIn(),
            exit = scaleOut(),
        ) {
            // Every item must be a CircularMenuItem; any other type throws
            // IllegalArgumentException, but only once the menu becomes visible.
            items.forEach { menuItem ->
                val item = menuItem as? CircularMenuItem ?: throw IllegalArgumentException()
                // Calculate position based on angle and radius
                val angleRad = Math.toRadians((item.angle - 180).toDouble())
                // The angle is in degrees, shifted by 180, and y grows downward. Angle 90 gives
                // -π/2, so x is 0 and y is -radius, placing the item straight above the anchor.
                // Angle 0 gives x = -radius, to its left.
                val x = (cos(angleRad) * radius).toFloat()
                val y = (radius * sin(angleRad)).toFloat()

                // Clicking an item runs its action first, then toggles, which collapses the menu.
                FloatingActionButton(
                    onClick = {
                        item.action()
                        onClick()
                    },
                    modifier = item.modifier
                        .offset(x = x.dp, y = y.dp)
                        .size(MiniFabSize),
                    shape = item.shape,
                    containerColor = item.backgroundColor,
                    content = {
                        Image(
                            painter = item.icon,
                            contentDescription = null,
                        )
                    },
                )
            }
        }

        // Drawn after the items, so the anchor stays at the center on top of them.
        AnchorView(
            anchor = anchor,
            onClick = onClick,
        )
    }
}

@Composable
private fun AnchorView(anchor: FabMenuAnchor? = null, onClick: (() -> Unit)? = null) {
    // A null anchor falls back to a 56 dp circle, light gray, with the Add icon. A given anchor's
    // modifier replaces the default size entirely.
    FloatingActionButton(
        onClick = { onClick?.invoke() },
        modifier = anchor?.modifier ?: Modifier.size(FabSize),
        shape = anchor?.shape ?: CircleShape,
        containerColor = anchor?.color ?: Color.LightGray,
        content = {
            Icon(
                imageVector = anchor?.icon ?: Icons.Filled.Add,
                contentDescription = "Anchor",
            )
        },
    )
}

/**
 * Default anchor size; MiniFabSize sets the size of each circular item.
 */
private val FabSize = 56.dp
private val MiniFabSize = 48.dp
private val ItemSpacing = 8.dp
