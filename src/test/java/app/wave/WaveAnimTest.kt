package app.wave

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WaveAnimTest {
    private val wave = WaveAnim(2000, 0f, 0f, 1f, 1f)

    private fun top(progress: Float, waveHeight: Float = 20f) =
        wave.buildCurvePath(4f, 200f, 100f, waveHeight, progress).path.getBounds().top

    // The water stands at (1 - progress) of the height, its crest half the wave height above it.
    @Test
    fun waterLineFollowsProgress() {
        assertEquals(40f, top(0.5f), 0.5f)
        assertEquals(100f, top(0f), 0.01f)
        assertEquals(0f, top(1f), 0.01f)
        // a wave taller than the room above the water is cut to it: line at 10, 10 high, crest at 5
        assertEquals(5f, top(0.9f, waveHeight = 60f), 0.5f)
    }
}
