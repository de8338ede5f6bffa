package app.info

import kotlin.time.Duration.Companion.milliseconds
import lm.a_2

sealed interface AppState {
    data object None : AppState

    data class Changed(val virtualAppInfo: VirtualAppInfo) : AppState {
        /**
         * True only when the gap is under 1500 ms.
         */
        fun isRecent(): Boolean {
            val gap = a_2.a.a().p(virtualAppInfo.installTime)
            return (gap < 1500.milliseconds)
        }
    }
}
