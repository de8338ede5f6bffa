package app.compose.main

import app.base.AppComponent
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainScreenFlowTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    private fun pin(host: AppHost, digits: String) = digits.forEach { host.tap(it.toString()).run(1) }

    /** A first run to the main screen, with the notes app cloned into the first space. */
    private fun mainScreenWithASpace(host: AppHost) {
        host.toMainScreen()
        host.cloneIntoSpace(0, "com.example.notes", "Notes")
        host.run { "Notes" in it && "Space 1" in it }
    }

    // The main screen shows the space and the app the engine cloned into it.
    @Test
    fun mainScreenListsTheSpaceWithItsApps() {
        val host = AppHost()
        try {
            mainScreenWithASpace(host)
            assertTrue(host.screens.toString(), "Notes" in host.texts && "Space 1" in host.texts && "Main" in host.texts)
        } finally {
            host.close()
        }
    }

    // A space locked with a PIN (stored as the lock screen's "set" mode stores it) opens through
    // the lock screen: a wrong PIN is refused, the right one opens the space's detail page.
    @Test
    fun aLockedSpaceOpensOnlyWithItsPin() {
        val host = AppHost()
        try {
            mainScreenWithASpace(host)
            val spaces = (app.componentHolder.a() as AppComponent.AppComponentImpl).provideSeedDao()
            runBlocking {
                val space = spaces.getSpace(0)!!
                space.locked = true
                space.pwd = "1234"
                spaces.updateSpaces(listOf(space))
            }
            host.run(5) { "Locked" in it }
            host.tap("Locked")
            host.run(10) { "Unlock Space 1" in it }
            assertTrue(host.screens.toString(), "Unlock Space 1" in host.texts)
            pin(host, "9999")
            assertTrue(host.screens.toString(), "Unlock Space 1" in host.texts)
            repeat(4) { host.tap("<") }
            pin(host, "1234")
            host.run(10) { "Unlock Space 1" !in it && "Notes" in it }
            assertTrue(host.screens.toString(), "Unlock Space 1" !in host.texts && "Notes" in host.texts && "Main" !in host.texts)
        } finally {
            host.close()
        }
    }

    // The main screen's menu (a popup) opens the pages it names, and Back returns to the main screen.
    @Test
    fun theMenuOpensItsPages() {
        val host = AppHost()
        try {
            mainScreenWithASpace(host)
            for ((item, page) in listOf("Install tasks" to "Install tasks", "Plugin tasks" to "No plugin tasks", "Add app" to "System apps")) {
                host.click("expand menu").run(3) { item in host.shown() }
                host.tap(item)
                host.run(5) { page in it && "Space 1" !in it }
                assertTrue(host.screens.toString(), page in host.texts)
                host.back(5) { "Space 1" in it }
                assertTrue(host.screens.toString(), "Space 1" in host.texts)
            }
        } finally {
            host.close()
        }
    }
}
