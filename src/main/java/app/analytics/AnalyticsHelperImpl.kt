package app.analytics

import android.util.Log

/** Writes each event to the log; no analytics service is linked in. */
class AnalyticsHelperImpl : AnalyticsHelper {
    override fun logEvent(event: AnalyticsEvent) {
        Log.d("Analytics", event.type + event.extras.joinToString { it.key + "=" + it.value })
    }
}
