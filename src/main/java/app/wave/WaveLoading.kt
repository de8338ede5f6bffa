package app.wave

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import i1.l_2

/** The remembered fill of one colour (the compiled WaveLoadingColors.rememberDrawColor). */
@Composable
fun rememberDrawColor(color: Color = Color.Gray): DrawType.DrawColor =
    WaveLoadingColors.rememberDrawColor(color.value.toLong(), l_2(currentComposer), 0, 0)

/**
 * A wave loader: [content] with water up to [progress] (0..1) drawn over it in [backDrawType],
 * a second wave in [foreDrawType] in front, both moving sideways at [velocity]; [amplitude] is
 * the wave height as a share of the height.
 */
@Composable
fun WaveLoading(
    modifier: Modifier = Modifier,
    foreDrawType: DrawType = DrawType.DrawEmpty,
    backDrawType: DrawType = rememberDrawColor(),
    progress: Float = 0f,
    amplitude: Float = 0.1f,
    velocity: Float = 1f,
    content: @Composable BoxScope.() -> Unit,
) {
    val config = WaveConfig(foreDrawType, backDrawType, progress.coerceIn(0f, 1f), amplitude, velocity)
    val waves = remember { listOf(WaveAnim(2000, 0f, 0f, 1f, 1f), WaveAnim(3000, 0.5f, 0f, 1f, 0.7f)) }
    val phase = rememberInfiniteTransition(label = "wave").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween((2000 / velocity.coerceAtLeast(0.1f)).toInt(), easing = LinearEasing), RepeatMode.Restart),
        label = "phase",
    )
    Box(
        modifier = modifier.clipToBounds().drawWithContent {
            drawContent()
            listOf(config.backDrawType to waves[0], config.foreDrawType to waves[1]).forEach { (type, wave) ->
                if (type !is DrawType.DrawColor) return@forEach
                val path = wave.buildCurvePath(4f, size.width, size.height, config.amplitude * size.height, config.progress).path
                // the curve repeats across the width, so two copies side by side scroll without a seam
                val shift = ((phase.value + wave.offsetX) % 1f) * size.width
                translate(left = -shift) { drawPath(path, type.color) }
                translate(left = size.width - shift) { drawPath(path, type.color) }
            }
        },
        contentAlignment = Alignment.Center,
        content = content,
    )
}
