package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Sends [value] without suspending the caller. A shared flow without a buffer takes a value only
 * while a collector waits for it, so the value is sent from a coroutine of its own. [T] names the
 * event the caller handles; the value sent may be another one that the flow takes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableSharedFlow<in T>.emits(value: Any?) {
    val flow = this as MutableSharedFlow<Any?>
    CoroutineScope(Dispatchers.Unconfined).launch { flow.emit(value) }
}
