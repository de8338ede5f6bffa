package app.memory.ui

import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The memory page, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MemoryStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    // Of two cloned apps, the one launched runs in the engine: the page lists it alone, and
    // freeing memory stops it.
    @Test
    fun theLaunchedAppIsListedAndFreeingMemoryStopsIt() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.cloneIntoSpace(0, "org.calc", "Calculator")
            host.cloneIntoSpace(0, "org.notes", "Notes")
            host.run { "Calculator" in it && "Notes" in it }
            // launched from its detail page, as a user does
            host.click("search menu").run(10) { "Main" !in it }
            host.type(0, "calc").run(10) { "Notes" !in it }
            host.click("Calculator").run(10) { "Launch" in it }
            host.click("Launch")
            host.run(20) { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "org.calc" }
            assertEquals("org.calc", shadowOf(app).nextStartedActivity?.component?.packageName)

            repeat(2) { host.back(5) { "Tools" in it } }
            host.click("Tools").run(10) { "Memory" in it }
            host.tap("Memory").run(10) { "Space 1" in it }
            host.tap("Space 1").run(5) { "Calculator" in it }
            assertTrue(host.screens.toString(), "Calculator" in host.texts && "Notes" !in host.texts)

            host.click("Free up all memory").run(10) { "No running apps" in it }
            assertTrue(host.screens.toString(), "No running apps" in host.texts)
        } finally {
            host.close()
        }
    }
}
