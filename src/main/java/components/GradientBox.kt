package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A box whose background runs from startColor on the left to endColor on the right. */
@Composable
fun GradientBox(modifier: Modifier, startColor: Color, endColor: Color, content: @Composable BoxScope.() -> Unit) =
    Box(modifier = modifier.background(Brush.horizontalGradient(listOf(startColor, endColor))), content = content)
