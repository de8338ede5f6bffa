package gl

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsHelper
import kotlin.reflect.KClass

/** A request's tag naming its worker; DelegatingWorker builds the worker a tag names. */
fun workerTag(worker: KClass<*>): String = worker.java.name

fun AnalyticsHelper.trackSyncStart() = logEvent(AnalyticsEvent("sync_started"))
