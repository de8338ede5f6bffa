package app.ui.style

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour that small tiles on a surface take. */
data class SurfaceStyle(val color: Color)

val LocalSurfaceStyle = staticCompositionLocalOf { SurfaceStyle(Color(0xFFF3F3F3)) }
