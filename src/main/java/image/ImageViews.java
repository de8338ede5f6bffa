package image;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import i1.l_2;

/**
 * The name the Compose-compiler output gives tools.component.Image (an image model such as a
 * Drawable, loaded by Coil): drawableImage(model, contentDescription, contentScale, size, modifier, placeholder).
 */
public final class ImageViews {
    private ImageViews() {
    }

    public static void drawableImage(Object imageModel, String contentDescription, ContentScale contentScale,
            float imageLoadLibSize, Modifier modifier, Painter placeholder, l_2 composer, int changed, int defaults) {
        ImageCalls.drawableImage(imageModel, contentDescription, contentScale, imageLoadLibSize, modifier, placeholder,
                composer.c, changed, defaults);
    }
}
