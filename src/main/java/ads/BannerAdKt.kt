/*
 * Hosts an already built AdView inside Compose and pauses or resumes it with the lifecycle. In
 * preview and inspection tools it shows placeholder text instead, so the ads SDK is never touched
 * there.
 */
package ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.google.android.gms.ads.AdView

@Composable
fun BannerAd(adView: AdView, modifier: Modifier = Modifier) {
    if (LocalInspectionMode.current) {
        Box {
            Text(
                "Google Mobile Ads preview banner.",
                modifier = modifier.align(Alignment.Center),
            )
        }
    } else {
        // The factory returns the caller's AdView as it is, so the same instance must not be
        // attached to another parent at the same time.
        AndroidView(
            factory = {
                adView
            },
            modifier = modifier.wrapContentSize()
        )
        // Keyed on adView, so passing a different view reruns the effect: the old view is paused
        // and the new one resumed.
        LifecycleResumeEffect(adView) {
            adView.resume()
            onPauseOrDispose {
                adView.pause()
            }
        }
    }

}
