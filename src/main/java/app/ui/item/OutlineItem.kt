package app.ui.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.outline.OutlineShape
import app.ui.outline.WeOutline
import ui.theme.WeTheme

/** A list row with a text, a check mark when selected, and an outline under it. */
@Composable
fun OutlineItem(text: String, selected: Boolean, onClick: () -> Unit, shape: OutlineShape = OutlineShape.Full) {
    Column(Modifier.fillMaxWidth().background(WeTheme.colors.surface).clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = WeTheme.colors.title)
            if (selected) Icon(Icons.Filled.Check, contentDescription = null, tint = WeTheme.colors.secondary)
        }
        WeOutline(shape = shape)
    }
}
