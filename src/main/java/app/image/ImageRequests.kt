/*
 * Builds Coil image requests for Compose. A ready ImageRequest passes through unchanged, any other
 * data value is wrapped in a request that is remembered per context and value, and Compose content
 * scales are mapped onto Coil's fit or fill scaling.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.SizeResolver

object ImageRequests {
    val zeroSize = Constraints.fixed(0, 0)

    /**
     * Both sides must reach half a pixel, so a size of 0.3 by 10 fails.
     */
    fun isAtLeastHalfPixel(size: Size): Boolean = size.width >= 0.5f && size.height >= 0.5f

    private val defaultLoader: SizeResolver = SizeResolver(coil.size.Size.ORIGINAL)

    @Composable
    fun rememberImageRequest(
        candidate: Any?,
    ): ImageRequest {
        // Returned as is, so a ready request is never rebuilt or remembered here.
        if (candidate is ImageRequest) return candidate

        val context = LocalContext.current
        return remember(context, candidate) {
            ImageRequest.Builder(context)
                .data(candidate)
                .build()
        }
    }

    fun ContentScale.toContentScale(): Scale =
        when (this) {
            // Only Fit and Inside give FIT; Crop, FillBounds and the rest fall to FILL.
            ContentScale.Fit,
            ContentScale.Inside -> Scale.FIT

            else -> Scale.FILL
        }
}
