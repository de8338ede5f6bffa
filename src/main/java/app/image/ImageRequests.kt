package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints

object ImageRequests {
    val zeroSize = Constraints.fixed(0, 0)

    /**
     * Sizes under half a pixel on either side are rejected.
     */
    fun isAtLeastHalfPixel(size: Size): Boolean = size.width >= 0.5f && size.height >= 0.5f

    private val defaultLoader: za.i_2 = za.j_2.a(za.h_2.d)

    @Composable
    fun rememberImageRequest(
        candidate: Any?,
    ): ya.g_2 {
        // A ready request is passed through unchanged and is not remembered.
        if (candidate is ya.g_2) return candidate

        val context = LocalContext.current
        // The request is rebuilt only when the context or the candidate changes.
        return remember(context, candidate) {
            ya.g_2.a_2(context)
                .b(candidate)
                .a()
        }
    }

    /**
     * Fit and Inside map to FIT; every other scale, Crop included, maps to FILL.
     */
    fun ContentScale.toContentScale(): za.g_2 =
        when (this) {
            ContentScale.Fit,
            ContentScale.Inside -> za.g_2.FIT

            else -> za.g_2.FILL
        }
}
