@file:JvmName("ImageCalls")

package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import tools.component.Image

// tools.component.Image, whose JVM name is mangled (its Dp size), under a plain name that the Java
// class ImageViews calls with the composer and masks it is given.
@JvmName("drawableImage")
@Composable
fun drawableImageCall(
    imageModel: Any?,
    contentDescription: String?,
    contentScale: ContentScale,
    imageLoadLibSize: Dp,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
) = Image(imageModel, contentDescription, contentScale, imageLoadLibSize, modifier, placeholder)
