package app.initializer

/** Starts the app's background work once the application is created. */
interface AppInitializer {
    fun initialize()
}
