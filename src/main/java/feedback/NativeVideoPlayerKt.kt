/*
 * Shows a 200 by 200 dp video player in Compose, backed by one ExoPlayer that is kept across
 * recompositions. SafeExoPlayer builds the player and hands it to createPlayerView, which wraps it
 * in a PlayerView and loads the uri. It then ties the player to the host lifecycle through
 * observeLifecycle. onLifecycleEvent pauses playback on ON_STOP, and the returned
 * ExoPlayerDisposable removes the observer and releases the player when the effect ends.
 */
package feedback

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun SafeExoPlayer(uri: Uri) {
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val videoPlayer = remember { ExoPlayer.Builder(context).build() }

    // The factory runs once, when the view is first created, so the uri passed at that moment is
    // the one loaded.
    AndroidView(
        factory = { ctx -> createPlayerView(videoPlayer, uri, ctx) },
        modifier = Modifier.size(200.dp, 200.dp)
    )

    // The effect's result is the ExoPlayerDisposable, so leaving composition runs its dispose.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycleOwner, videoPlayer, this)
    }
}

fun createPlayerView(videoPlayer: ExoPlayer, uri: Uri, ctx: Context): PlayerView {
    val playerView = PlayerView(ctx).apply {
        this.player = videoPlayer
        val mediaItem = MediaItem.fromUri(uri)
        videoPlayer.setMediaItem(mediaItem)
        videoPlayer.prepare()
    }
    return playerView
}

fun observeLifecycle(lifecycleOwner: LifecycleOwner, videoPlayer: ExoPlayer, disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
    val observer = LifecycleEventObserver { owner, event ->
        onLifecycleEvent(videoPlayer, owner, event)
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return ExoPlayerDisposable(lifecycleOwner, observer, videoPlayer)
}

fun onLifecycleEvent(videoPlayer: ExoPlayer, lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
        Lifecycle.Event.ON_STOP -> {
            videoPlayer.pause()
        }
        else -> Unit
    }
}
