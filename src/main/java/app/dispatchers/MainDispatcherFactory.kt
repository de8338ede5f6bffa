package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of the app-wide scope. */
object MainDispatcherFactory {
    @JvmStatic
    fun provideMain(): CoroutineDispatcher = Dispatchers.Main
}
