package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A body line of text. */
@Composable
fun TextWidget(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyMedium)

/** A title line of text. */
@Composable
fun TitleTextWidget(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleMedium)
