package app.plugin

/** Keeps the plugin requests and the system app cache in step with the host's package broadcasts. */
interface PluginMonitor {
    fun subscribe()

    fun start() = subscribe()
}
