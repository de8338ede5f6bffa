package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A plain round dot of [color]; its size comes from [modifier]. */
@Composable
fun Dot(color: Color, modifier: Modifier = Modifier) = Box(modifier.background(color, CircleShape))
