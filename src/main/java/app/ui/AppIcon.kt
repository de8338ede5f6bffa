package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImage

/** An app's icon from [model] (a file path, URL or drawable); [placeholder] shows while it loads and when it fails. */
@Composable
fun AppIcon(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, placeholder: Painter? = null) =
    AsyncImage(model, contentDescription, modifier, placeholder = placeholder, error = placeholder)
