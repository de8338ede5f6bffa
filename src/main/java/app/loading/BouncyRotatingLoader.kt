/*
 * Draws a loading indicator: an image bounces up and back once per cycle while spinning, above a
 * flat shadow bar that fades and narrows as the image rises. One infinite transition drives both
 * the vertical offset and the rotation over the same duration, and the shadow's alpha and width
 * are recomputed from the current offset on every frame.
 */
package app.loading

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Composable
fun BouncyRotatingLoader(
    painter: Painter,
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
    radius: Dp = 24.dp,
    durationMillis: Int = 1200,
    rotationDegrees: Float = 360f,
    container: Color = Color.Black,
) {
    val density = LocalDensity.current
    // Bounce height in pixels; negative offsets move the image up.
    val bounceRadiusPx = with(density) { radius.toPx() }

    val transition = rememberInfiniteTransition(label = "bouncy")

    val yOffset by transition.animateFloat(
        initialValue = 0f,
        targetValue = -bounceRadiusPx,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Keyframes run 0 at the start, minus the radius at half the duration, and 0 at
                // the end; with 1200 ms and 24 dp at density 2 the image peaks 48 px up at 600 ms.
                this.durationMillis = durationMillis
                0f at 0 with FastOutSlowInEasing
                -bounceRadiusPx at durationMillis / 2 with FastOutSlowInEasing
                // Ending back on the ground lets each repeat start without a jump.
                0f at durationMillis
            },
        ),
        label = "yOffsetPx",
    )

    // Linear easing keeps the spin steady; the default restart mode jumps back to 0 each cycle,
    // which is invisible only at multiples of 360 degrees.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = rotationDegrees,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
        ),
        label = "rotation",
    )

    val baseAlpha = remember(yOffset) {
        (1f - abs(yOffset) / bounceRadiusPx.coerceAtLeast(1f)) * 0.14f
    }
    // The shadow fades and narrows as the image rises.
    val squash = (1f - (abs(yOffset) / bounceRadiusPx).coerceIn(0f, 1f)) * 0.35f
    // At rest the ratio is 0, giving scaleX 1 and alpha 0.35; at the peak it is 1, giving scaleX
    // 0.75 and alpha 0.
    val scaleX = 1f - (abs(yOffset) / bounceRadiusPx).coerceIn(0f, 1f) * 0.25f

    // The box is 1.4 times the image size, with both children centred in it.
    Box(
        modifier = modifier
            .size(size * 1.4f),
        contentAlignment = Alignment.Center
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth(scaleX * 0.6f)
                .height(size * 0.12f)
                .align(Alignment.Center)
                .alpha(squash)
        ) {
            drawRect(color = container)
        }

        Image(
            painter = painter,
            contentDescription = "loading",
            modifier = Modifier
                .size(size)
                .offset { IntOffset(0, yOffset.toInt()) }
                .graphicsLayer {
                    // Rotation is applied in the graphics layer, turning the image about its
                    // centre without changing its layout.
                    rotationZ = rotation
                }
                .align(Alignment.Center),
        )
    }
}
