package transition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/** Marks the launcher's hand-over: once it enters the screen, it reports that the start is ready. */
@Composable
fun SplashTransition(onTransitionEnd: () -> Unit) {
    val onEnd by rememberUpdatedState(onTransitionEnd)
    LaunchedEffect(Unit) { onEnd() }
}
