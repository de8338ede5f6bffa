package app.ui.search

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/** The timing of the fades between screens. */
object SearchMotion {
    fun spec(): FiniteAnimationSpec<Float> = tween(durationMillis = 300)
}
