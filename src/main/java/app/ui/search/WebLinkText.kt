package app.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsHelperImpl

/** Records that the named screen (or dialog) was shown, once each time it enters the composition. */
@Composable
fun WebLinkText(screenName: String) = LaunchedEffect(Unit) {
    AnalyticsHelperImpl().logEvent(AnalyticsEvent("screen_view", listOf(AnalyticsEvent.EventParam("screen_name", screenName))))
}
