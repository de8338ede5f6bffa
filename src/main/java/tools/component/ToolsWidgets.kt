package tools.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import ui.theme.ToolsTheme

/** An image (a Drawable, path, address or resource) loaded by Coil, cropped or fitted by [contentScale]. */
@Composable
fun Image(
    imageModel: Any?,
    contentDescription: String?,
    contentScale: ContentScale,
    imageLoadLibSize: Dp,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
) = AsyncImage(
    model = imageModel,
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = contentScale,
    placeholder = placeholder,
    error = placeholder,
    fallback = placeholder,
)

/** An app's icon: the [Image] of [model]. */
@Composable
fun AppIcon(model: Any?, contentDescription: String?, contentScale: ContentScale, size: Dp, modifier: Modifier = Modifier) =
    Image(model, contentDescription, contentScale, size, modifier)

/** An icon image of [iconSize]; [placeholder] shows until it loads or when it fails. */
@Composable
fun ToolsIcon(model: Any?, contentDescription: String?, iconSize: Dp, modifier: Modifier = Modifier, placeholder: Painter? = null) =
    Image(model, contentDescription, ContentScale.Fit, iconSize, modifier.size(iconSize), placeholder)

/** A toggle showing [checkedContent] or [uncheckedContent]; a click hands on the other state. */
@Composable
fun SelectToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    checkedContent: @Composable () -> Unit,
    uncheckedContent: @Composable () -> Unit,
) = IconToggleButton(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier) {
    if (checked) checkedContent() else uncheckedContent()
}

/** A switch whose thumb shows [firstLabel] when on and [secondLabel] when off. */
@Composable
fun LabeledSwitch(
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    firstLabel: @Composable () -> Unit,
    secondLabel: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = Switch(
    checked = checked,
    onCheckedChange = onCheckedChanged,
    modifier = modifier,
    thumbContent = { if (checked) firstLabel() else secondLabel() },
)

/** The tools' filled button. */
@Composable
fun CustomFilledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick = onClick, modifier = modifier, enabled = enabled, content = content)

/** A small secondary text. */
@Composable
fun Caption(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, color = ToolsTheme.colors.labelText, style = MaterialTheme.typography.labelSmall)

/** The screens' background: the theme's background colour under [content]. */
@Composable
fun ToolsBackground(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Surface(modifier = modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
