/*
 * Bundles foreground and background draw types with wave motion parameters.
 */
package app.wave

data class WaveConfig(
    val foreDrawType: DrawType,
    val backDrawType: DrawType,
    val progress: Float,
    val amplitude: Float,
    val velocity: Float,
)
