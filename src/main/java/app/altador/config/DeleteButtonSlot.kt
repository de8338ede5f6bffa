/*
 * Draws the default action behind a swiped row: a red, full-height row with a centered white text
 * label. Clicking the label passes the row's item to the config's onDelete callback, and the click
 * does nothing when onDelete is null.
 */
package app.altador.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Default action shown behind a swiped item; deletes the item on click
@Composable
internal fun <T> DeleteButtonSlot(config: SwipeListConfig<T>, item: T) {
    // fillMaxHeight lets the red background span the row's height, while the width stays as wide
    // as the padded label.
    Row(
        modifier = Modifier.fillMaxHeight().background(Color.Red),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because clickable comes before padding, the padding around the label is also clickable.
        Text(
            text = "删除",
            modifier = Modifier
                .clickable { config.onDelete?.invoke(item) }
                .padding(horizontal = 20.dp, vertical = 12.dp),
            color = Color.White
        )
    }
}
