/*
 * Draws one app tile: an icon, a small marker row and a one-line label, with click handling.
 * VirtualAppInfoItem builds the tile and passes any icon that is not a Painter to VirtualAppImage,
 * which crops the image model into a shaped, optionally elevated surface. A tap or long press
 * reports the item's index and pkg back to the caller. A selected tile is outlined and swallows
 * clicks instead.
 */
package app.virtualapp

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import tools.component.Image
import app.ui.search.Dot
import ui.theme.AppTheme

/**
 * The image is cropped to cover the surface. Size only goes to the loader as imageLoadLibSize; the
 * drawn size comes from the caller's modifier.
 */
@Composable
fun VirtualAppImage(
  model: Any?,
  imageShape: Shape,
  contentDescription: String?,
  size: Dp = 60.dp,
  modifier: Modifier = Modifier,
  elevation: Dp = 0.dp
) {
  // tonalElevation tints the surface colour by elevation; it casts no shadow.
  Surface(
    modifier = modifier,
    shape = imageShape,
    tonalElevation = elevation
  ) {
    Image(
      imageModel = model,
      contentDescription = contentDescription,
      contentScale = ContentScale.Crop,
      imageLoadLibSize = size,
      modifier = Modifier.fillMaxSize()
    )
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VirtualAppInfoItem(
  index: Int,
  pkg: String,
  icon: Any?,
  iconSize: Dp = 48.dp,
  label: String,
  imageShape: Shape = CircleShape,
  showDivider: Boolean,
  onItemClick: (Int, String) -> Unit,
  onItemLongClick: (Int, String) -> Unit,
  selected: Boolean = false,
  modifier: Modifier = Modifier
) {
  // Clip comes first so the click ripple stays inside the 4.dp rounded corners. Padding comes
  // last, so the clickable and bordered area includes the 4.dp inset around the content.
  Box(
    modifier = modifier
      .clip(RoundedCornerShape(CornerSize(4.dp)))
      .then(
        if (selected) {
          // A selected item is only outlined and ignores clicks
          Modifier
            .clickable(
              onClick = {}
            )
            .border(
              BorderStroke(1.dp, AppTheme.colors.primary),
              RoundedCornerShape(CornerSize(4.dp))
            )
        } else {
          // An unselected tile sends a tap to onItemClick and a long press to onItemLongClick,
          // each with the same index and pkg.
          Modifier
            .combinedClickable(
              onLongClick = {
                onItemLongClick(index, pkg)
              },
              onClick = {
                onItemClick(index, pkg)
              }
            )
        }
      )
      .padding(4.dp),
    contentAlignment = Alignment.Center
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A Painter is drawn as an icon tinted with onSurface. Any other model, null included, is
      // loaded through VirtualAppImage with the given shape and 1.dp elevation.
      if (icon is Painter) {
        Icon(
          painter = icon,
          contentDescription = null,
          modifier = Modifier.size(iconSize),
          tint = AppTheme.colors.onSurface
        )
      } else {
        VirtualAppImage(
          model = icon,
          imageShape = imageShape,
          contentDescription = null,
          size = iconSize,
          modifier = Modifier.size(iconSize),
          elevation = 1.dp
        )
      }
      // The dot's modifier gives 2.dp padding on each side of 6.dp, or 10.dp in all. The spacer
      // below matches this, so label positions stay aligned whether or not showDivider is set.
      if (showDivider) {
        Dot(
          AppTheme.colors.outline,
          Modifier
            .padding(2.dp)
            .size(6.dp)
        )
      } else {
        Spacer(modifier = Modifier.height(10.dp))
      }

      // The label row is at least 16.dp high, or as high as 16.sp text
      Box(
        modifier = Modifier
          .height(max(16.dp, with(LocalDensity.current) { 16.sp.toDp() }))
          .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
      ) {
        // wrapContentWidth centres the text within the full-width row. A long label stops at one
        // line and ends in an ellipsis.
        Text(
          text = label,
          modifier = Modifier.wrapContentWidth(),
          color = AppTheme.colors.onSurface,
          style = MaterialTheme.typography.titleMedium,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
    }
  }
}
