/*
 * Reports app changes: None means nothing to report, and Changed carries the updated
 * VirtualAppInfo.
 */
package app.info

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Clock

sealed interface AppState {
    data object None : AppState

    data class Changed(val virtualAppInfo: VirtualAppInfo) : AppState {
        /**
         * For example, a 1200 ms gap is recent; exactly 1500 ms is not.
         */
        fun isRecent(): Boolean {
            val gap = Clock.System.now() - virtualAppInfo.installTime
            return (gap < 1500.milliseconds)
        }
    }
}
