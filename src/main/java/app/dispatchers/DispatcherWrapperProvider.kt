package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope on a dispatcher: one failed child does not cancel the others. */
object DispatcherWrapperProvider {
    @JvmStatic
    fun wrapDispatcher(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
