/*
 * Undoes what observeLifecycle set up when the Compose effect ends, by detaching the lifecycle
 * observer and releasing the player.
 */
package feedback

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val videoPlayer: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        // The player is released only after the observer is removed, so no later ON_STOP can reach
        // a released player.
        videoPlayer.release()
    }
}
