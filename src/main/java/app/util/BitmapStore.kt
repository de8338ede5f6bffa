/*
 * Turns drawables, content URIs and bitmaps into files or resized bitmaps under the app's private
 * files directory. `saveDrawable` and `copyUriToFile` write into `filesDir/subDir`, creating that
 * folder first, and report where the data went. `loadBitmap` decodes a URI and passes the result
 * through `scaleCenterCrop`, so callers get a 256x256 bitmap.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

object BitmapStore {
    // put into path, return absolute path
    @Throws(IOException::class)
    fun saveDrawable(context: Context, drawable: Drawable, subDir: String = "images", fileName: String = ""): String {
        val dir = File(context.filesDir, subDir)
        if (!dir.exists()) dir.mkdirs()
        val outFile = File(dir, fileName)

        // draw Drawable in Bitmap
        val bitmap = if (Build.VERSION.SDK_INT >= 28 && drawable is AdaptiveIconDrawable) {
            val bmp = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bmp
        } else {
            drawable.toBitmap()
        }

        val out = FileOutputStream(outFile)
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.flush()
        out.close()
        return outFile.absolutePath
    }
    fun copyUriToFile(context: Context, uri: Uri, subDir: String = "images", fileName: String): File? {
        // If the resolver returns a null stream, the `use` block is skipped and `outFile` is still
        // returned unwritten.
        val inputStream = context.contentResolver.openInputStream(uri)
        val dir = File(context.filesDir, subDir)
        if (!dir.exists()) dir.mkdirs()
        val outFile = File(dir, fileName)
        try{
            inputStream?.use { input ->
                FileOutputStream(outFile).use { output ->
                    val buffer = ByteArray(4 * 1024)
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                }
            }
        }catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return outFile
    }

    // scales to cover dstW x dstH, then crops the centre
    fun scaleCenterCrop(source: Bitmap, dstW: Int, dstH: Int): Bitmap {
        val srcW = source.width.toFloat()
        val srcH = source.height.toFloat()
        // Takes the larger ratio so both sides cover the target. For a 400x200 source to 256x256:
        // scale = max(0.64, 1.28) = 1.28, giving 512x256 and a crop at x = 128, y = 0.
        val scale = max(dstW / srcW, dstH / srcH)
        // Taking `max` with the target keeps float truncation from leaving the scaled side one
        // pixel short of `dstW`/`dstH`, which would make the crop go out of bounds.
        val newW = max(dstW, (srcW * scale).toInt())
        val newH = max(dstH, (srcH * scale).toInt())
        val scaled = Bitmap.createScaledBitmap(source, newW, newH, true)
        val x = (newW - dstW) / 2
        val y = (newH - dstH) / 2
        return Bitmap.createBitmap(scaled, x, y, dstW, dstH)
    }

    fun loadBitmap(context: Context, uri: Uri): Bitmap {
        val resolver = context.contentResolver
        val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(resolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            val input = resolver.openInputStream(uri)
            val bmp = BitmapFactory.decodeStream(input)
            input?.close()
            bmp
        }
        // Every decode path ends in a fixed 256x256 centre crop, whatever the source size.
        return scaleCenterCrop(bitmap, 256, 256)
    }
}
