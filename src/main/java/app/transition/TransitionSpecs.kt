/*
 * Holds the AnimatedContent enter and exit transition lambdas for forward and backward movement.
 * All four are fades that use SearchMotion.spec(), so both directions currently look the same.
 * Keeping them separate lets a caller set each direction independently.
 */
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.ui.search.SearchMotion

internal class TransitionSpecs {
    companion object {
        /**
         * Each lambda wraps an extension function, so it fits Compose parameters that expect a
         * function with an AnimatedContentTransitionScope receiver.
         */
        val forwardEnter: AnimatedContentTransitionScope<*>.() -> EnterTransition = { createForwardEnter() }
        val forwardExit: AnimatedContentTransitionScope<*>.() -> ExitTransition = { createForwardExit() }
        val backwardEnter: AnimatedContentTransitionScope<*>.() -> EnterTransition = { createBackwardEnter() }
        val backwardExit: AnimatedContentTransitionScope<*>.() -> ExitTransition = { createBackwardExit() }

        fun AnimatedContentTransitionScope<*>.createForwardEnter(): EnterTransition {
            return fadeIn(SearchMotion.spec())
        }

        fun AnimatedContentTransitionScope<*>.createForwardExit(): ExitTransition {
            return fadeOut(SearchMotion.spec())
        }

        fun AnimatedContentTransitionScope<*>.createBackwardEnter(): EnterTransition {
            return fadeIn(SearchMotion.spec())
        }

        fun AnimatedContentTransitionScope<*>.createBackwardExit(): ExitTransition {
            return fadeOut(SearchMotion.spec())
        }
    }
}
