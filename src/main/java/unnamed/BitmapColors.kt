/*
 * Builds recolored copies of a Bitmap: toColor paints each pixel with one color while keeping that
 * pixel's alpha, and toGrayscale redraws the bitmap through a zero-saturation color matrix. Both
 * write into a new ARGB_8888 bitmap and leave the receiver as it was.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb

// Replaces every pixel with the given color, keeping the pixel's own alpha.
fun Bitmap.toColor(color: Long): Bitmap{
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val array = IntArray(width * height)
    getPixels(array, 0, width, 0, 0, width, height)
    val colorArray = List(width * height) {
        // A pixel with alpha 128 gets the color at alpha 128 / 255, about 0.502, so fully
        // transparent areas stay transparent.
        i -> ComposeColor(color.toULong()).copy(alpha = Color.alpha(array[i]) / 255.0f).toArgb()
    }.toTypedArray()
    bitmap.setPixels(colorArray.toIntArray(), 0, width, 0, 0, width, height)
    return bitmap
}

fun Bitmap.toGrayscale(): Bitmap {
    val grayscaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(grayscaleBitmap)
    val paint = android.graphics.Paint()
    val colorMatrix = android.graphics.ColorMatrix().apply {
        setSaturation(0f)
    }
    val colorFilter = android.graphics.ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorFilter
    canvas.drawBitmap(this, 0f, 0f, paint)
    return grayscaleBitmap
}
