package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the graph hands to repositories, workers and view models for blocking work. */
object IoDispatcherFactory {
    @JvmStatic
    fun provideIo(): CoroutineDispatcher = Dispatchers.IO
}
