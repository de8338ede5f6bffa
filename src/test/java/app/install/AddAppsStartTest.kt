package app.install

import app.base.AppComponent
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** Adding phone apps to a space from the installed-apps list, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AddAppsStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp
    private val graph get() = app.componentHolder.a() as AppComponent.AppComponentImpl

    // Two phone apps picked in the list, one after the other from the menu's "Add app", are
    // queued, installed by the engine and shown on the main screen under the first space.
    @Test
    fun twoAppsPickedInTheListAreInstalledIntoTheSpace() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.putOnPhone("org.calc", "Calculator")
            host.putOnPhone("org.notes", "Notes")
            for (label in listOf("Calculator", "Notes")) {
                host.click("expand menu").run(3) { "Add app" in host.shown() }
                host.tap("Add app")
                host.run(10) { label in it && "Main" !in it }
                host.tap(label)
                host.run(10) { "Main" in it }
                assertTrue(host.screens.toString(), "Main" in host.texts)
            }
            host.run(60) { "Calculator" in it && "Notes" in it && "Space 1" in it }
            assertTrue(host.screens.toString(), "Calculator" in host.texts && "Notes" in host.texts && "Space 1" in host.texts)
            assertEquals(listOf("org.calc", "org.notes"), runBlocking { graph.virtualAppManagerProvider.get().getPackageList(0) }.sorted())
            assertTrue(runBlocking { graph.provideSyncRepository().getApp(0, "org.notes") }!!.valid)
        } finally {
            host.close()
        }
    }
}
