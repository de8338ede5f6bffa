/*
 * Draws one bottom-bar entry as a column with an optional tinted icon above its title. The icon
 * and the text both use the secondary color when selected and onSurface otherwise. Because each
 * entry uses weight(1f), the entries in one row share its width equally.
 */
package app.bottombar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

import app.ui.compose.clickableDebounce
import ui.theme.WeTheme

/**
 * selectedIcon defaults to icon, so an entry without a separate selected image shows the same
 * image in both states. If the painter for the current state is null, only the title is drawn.
 */
@Composable
fun RowScope.WeBottomBarItem(
    title: String,
    selected: Boolean,
    icon: Painter? = null,
    selectedIcon: Painter? = icon,
    onClick: () -> Unit,
) {
    val color = when (selected) {
        true -> WeTheme.colors.secondary
        else -> WeTheme.colors.onSurface
    }
    // The whole cell, full bar height and its weighted share of the width, takes taps through
    // clickableDebounce.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickableDebounce(onClick = onClick),

        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (selected) {
            true -> {
                selectedIcon?.let {
                    // Tinting paints the image in the state color, so the painter's own colors are
                    // not shown.
                    Image(
                        modifier = Modifier.size(WeTheme.dimens.iconSize),
                        painter = it,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(color = color),
                        contentDescription = null,
                    )
                }
            }

            else -> {
                icon?.let {
                    Image(
                        modifier = Modifier.size(WeTheme.dimens.iconSize),
                        painter = it,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(color = color),
                        contentDescription = null,
                    )
                }
            }
        }
        Text(
            text = title,
            color = color,
            style = WeTheme.typography.subtitlesSmall
        )
    }
}
