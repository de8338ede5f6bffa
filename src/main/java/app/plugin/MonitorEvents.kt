/*
 * Logs monitor activity: one event per package broadcast handled, keyed by space, package and
 * action, plus an event without params each time the receiver is registered.
 */
package app.plugin

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsHelper

internal fun AnalyticsHelper.logMonitorEvent(space: Int, pkg: String, action: String) =
    logEvent(
        AnalyticsEvent(
            "virtual_app_monitor_event",
            listOf(
                AnalyticsEvent.EventParam("space", space.toString()),
                AnalyticsEvent.EventParam("pkg", pkg),
                AnalyticsEvent.EventParam("action", action)
            )
        )
    )

internal fun AnalyticsHelper.logSubscribe() =
    logEvent(AnalyticsEvent("virtual_app_monitor_subscribe"))
