package app.install

import app.base.AppComponent
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
            host.putOnPhone("org.radio", "Radio")
            host.putOnPhone("org.weather", "Weather")
            for (label in listOf("Radio", "Weather")) {
                host.click("expand menu").run(3) { "Add app" in host.shown() }
                host.tap("Add app")
                host.run(10) { label in it && "Main" !in it }
                host.tap(label)
                host.run(10) { "Main" in it }
                assertTrue(host.screens.toString(), "Main" in host.texts)
            }
            host.run(60) { "Radio" in it && "Weather" in it && "Space 1" in it }
            assertTrue(host.screens.toString(), "Radio" in host.texts && "Weather" in host.texts && "Space 1" in host.texts)
            assertEquals(listOf("org.radio", "org.weather"), runBlocking { graph.virtualAppManagerProvider.get().getPackageList(0) }.sorted())
            assertTrue(runBlocking { graph.provideSyncRepository().getApp(0, "org.weather") }!!.valid)
        } finally {
            host.close()
        }
    }

    // An app gone from the phone before the engine installs it fails: the main screen counts the
    // issue, the install task list shows it failed, and a tap there (with the app back) installs it.
    @Test
    fun aFailedInstallShowsInTheTaskListAndRetryInstallsIt() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.putOnPhone("org.clock", "Clock")
            host.click("expand menu").run(3) { "Add app" in host.shown() }
            host.tap("Add app")
            host.run(10) { "Clock" in it && "Main" !in it }
            host.tap("Clock")
            shadowOf(app.packageManager).removePackage("org.clock")
            host.run(20) { "1 issues found" in it }
            assertTrue(host.screens.toString(), "1 issues found" in host.texts && "Space 1" !in host.texts)

            host.click("View issue").run(10) { "Clock" in it }
            assertTrue(host.screens.toString(), "Install tasks" in host.texts && "0 · Failed" in host.texts)
            host.putOnPhone("org.clock", "Clock")
            host.tap("Clock")
            host.run(10) { "0 · Preparing" in it }
            host.click("navigation back").run(30) { "Clock" in it && "Space 1" in it }
            assertTrue(host.screens.toString(), "Clock" in host.texts && "Space 1" in host.texts)
            assertFalse(host.screens.toString(), "1 issues found" in host.texts)
            assertTrue(runBlocking { graph.provideSyncRepository().getApp(0, "org.clock") }!!.valid)
        } finally {
            host.close()
        }
    }
}
