package app.compose

/** Told by [app.engine.EngineLoader.loadEngineAsync] once the engine is loaded. */
fun interface ComposeProducer {
    fun onLoaded()
}
