package app.analytics

/** Records the app's usage events. */
interface AnalyticsHelper {
    fun logEvent(event: AnalyticsEvent)
}

/** One event: its [type] and its parameters. */
data class AnalyticsEvent(val type: String, val extras: List<EventParam> = emptyList()) {
    data class EventParam(val key: String, val value: String)
}
