package app.ui

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.tracing.Trace

/** Marks each scroll of [state] as an async trace section named [stateName], to find scroll jank in a system trace. */
@Composable
fun TrackScrollJank(state: ScrollableState, stateName: String) {
    LaunchedEffect(state, stateName) {
        var open = false
        snapshotFlow { state.isScrollInProgress }.collect { scrolling ->
            if (scrolling && !open) Trace.beginAsyncSection(stateName, 0)
            if (!scrolling && open) Trace.endAsyncSection(stateName, 0)
            open = scrolling
        }
    }
}
