package c2

import androidx.compose.ui.graphics.Path

/** Adapter: `c2.m3_2` is Compose's Path (n moveTo, t lineTo); [path] is the real one. */
class m3_2(@JvmField val path: Path = Path()) {
    fun reset() = path.reset()
    fun n(x: Float, y: Float) = path.moveTo(x, y)
    fun t(x: Float, y: Float) = path.lineTo(x, y)
    fun close() = path.close()
}
