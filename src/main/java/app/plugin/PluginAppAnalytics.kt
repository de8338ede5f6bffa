/*
 * Adds AnalyticsHelper extensions that log plugin monitor events: one carries the package and an
 * action string as parameters, and one has no parameters and is logged after the package receiver
 * is registered.
 */
@file:JvmName("PluginAppAnalytics")

package app.plugin

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsHelper

fun AnalyticsHelper.trackPluginEvent(
    pkg: String,
    action: String
) {
    logEvent(
        AnalyticsEvent(
            "plugin_app_monitor_event",
            listOf(
                AnalyticsEvent.EventParam(
                    "pkg", pkg,
                ),
                AnalyticsEvent.EventParam(
                    "action", action,
                )
            )
        )
    )
}

fun AnalyticsHelper.trackSubscribe() {
    logEvent(AnalyticsEvent("plugin_app_monitor_subscribe"))
}
