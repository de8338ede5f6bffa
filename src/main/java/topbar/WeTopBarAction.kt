/*
 * Shows an icon tinted in the title colour and centred at the theme icon size, inside a
 * full-height box that runs the given action on click.
 */
package topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import app.ui.compose.clickableDebounce
import ui.theme.WeTheme

@Composable
fun WeTopBarAction(
  action: () -> Unit = {},
  imageVector: ImageVector
) {
  // The whole full-height box is the click target, so taps above or below the icon still run the
  // action; the debounce wrapper is given a null indication.
  Box(
    modifier = Modifier
        .fillMaxHeight()
        .clickableDebounce(indication = null, onClick = action)
  ) {
    Image(
      imageVector = imageVector,
      contentDescription = null,
      modifier = Modifier
          .align(Alignment.Center)
          .size(WeTheme.dimens.iconSize),
      contentScale = ContentScale.FillHeight,
      colorFilter = ColorFilter.tint(WeTheme.colors.title)
    )
  }
}
