/*
 * Turns virtual app install and uninstall activity into analytics events and passes each to
 * AnalyticsHelper.logEvent, with the space id sent as a string param. Both install helpers use the
 * same event name and differ only in whether a "slave" or a "result" param is attached.
 */
package app.plugin

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsHelper

internal fun AnalyticsHelper.logInstallSlave(space: Int, pkg: String, slave: String) =
    logEvent(
        AnalyticsEvent(
            "virtual_app_install_event",
            listOf(
                AnalyticsEvent.EventParam("space", space.toString()),
                AnalyticsEvent.EventParam("pkg", pkg),
                AnalyticsEvent.EventParam("slave", slave)
            )
        )
    )

/**
 * A result entry shares its event name with a slave entry, so the two can be told apart only by
 * which param key is present.
 */
internal fun AnalyticsHelper.logInstallResult(space: Int, pkg: String, result: String) =
    logEvent(
        AnalyticsEvent(
            "virtual_app_install_event",
            listOf(
                AnalyticsEvent.EventParam("space", space.toString()),
                AnalyticsEvent.EventParam("pkg", pkg),
                AnalyticsEvent.EventParam("result", result)
            )
        )
    )

internal fun AnalyticsHelper.logUninstallEvent(space: Int, pkg: String, slave: String) =
    logEvent(
        AnalyticsEvent(
            "virtual_app_uninstall_event",
            listOf(
                AnalyticsEvent.EventParam("space", space.toString()),
                AnalyticsEvent.EventParam("pkg", pkg),
                AnalyticsEvent.EventParam("slave", slave)
            )
        )
    )
