package tools.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** An app's icon (a Drawable, path or address), loaded by Coil; [placeholder] shows until it loads or when it fails. */
@Composable
fun AdBannerView(
    icon: Any?,
    contentDescription: String?,
    width: Dp,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
) = AsyncImage(
    model = icon,
    contentDescription = contentDescription,
    modifier = modifier.width(width),
    placeholder = placeholder,
    error = placeholder,
    fallback = placeholder,
)
