/*
 * Draws a top bar below the status bar with three slots side by side: a left row with an optional
 * back icon and any leading content, a centred single-line title, and a right-aligned row for
 * trailing content. The side rows take weight 1 each and the title weight 2, so the title stays
 * centred whatever the sides hold.
 */
package topbar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.icons.WeIcons
import app.icons.Back
import ui.theme.WeTheme

@Composable
fun WeTopBar(
  title: String = "",
  action: (() -> Unit)? = null,
  trailing: @Composable RowScope.() -> Unit = {},
  leading: @Composable RowScope.() -> Unit = {}
) {
  Row(
    modifier = Modifier
        .background(WeTheme.colors.background)
        .statusBarsPadding()
        .fillMaxWidth()
        .height(WeTheme.dimens.topBarHeight)
        .padding(horizontal = WeTheme.dimens.topBarPadding),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    Row(
      modifier = Modifier.weight(1f)
    ) {
      // When action is null, neither the back icon nor this BackHandler is composed, so system
      // back is left to other handlers.
      action?.let {
        // System back triggers the same action as the back icon
        BackHandler(onBack = { it.invoke() })
        WeTopBarAction(action = it, imageVector = WeIcons.Back)
      }
      leading(this)
    }
    // With weights 1:2:1 the title gets half of the padded row width, and a longer title is cut to
    // one line with an ellipsis.
    Text(
      text = title,
      modifier = Modifier.weight(2f),
      color = WeTheme.colors.title,
      textAlign = TextAlign.Center,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
      style = WeTheme.typography.title
    )
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.End
    ) {
      // Trailing content is pushed to the right edge by the End arrangement of its own weighted
      // row.
      trailing(this)
    }
  }
}
