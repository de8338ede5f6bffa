package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdView

/** Shows the caller's banner view (its unit id and size are set by the caller). */
@Composable
fun AdSection(adView: AdView, modifier: Modifier) = AndroidView(factory = { adView }, modifier = modifier)
