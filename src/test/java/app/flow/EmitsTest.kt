package app.flow

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

// Robolectric for every test: a plain JVM test that loads android.os.Build first spoils the later sandboxes
@RunWith(RobolectricTestRunner::class)
class EmitsTest {
    @Test
    fun anUnbufferedEventReachesTheWaitingCollector() = runBlocking {
        val events = MutableSharedFlow<CharSequence>()
        val received = async(start = CoroutineStart.UNDISPATCHED) { events.first() }
        // The type argument names the handled event; the value sent is another one.
        events.emits<String>(StringBuilder("login"))
        assertEquals("login", received.await().toString())
    }
}
