package app.install

import android.content.Intent
import android.os.SystemClock
import app.base.AppComponent
import app.util2.Platform
import com.jalbetro.apptool.gp.R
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

    /** From the main screen: the menu's "Add app" opens the installed-apps list, where [label] is tapped. */
    private fun pickInTheList(host: AppHost, label: String) {
        host.click("expand menu").run(3) { "Add app" in host.shown() }
        host.tap("Add app")
        host.run(10) { label in it && "Main" !in it }
        host.tap(label)
    }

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
                pickInTheList(host, label)
                // back on the main screen once the list has left it, then a second on: the list's way back
                // takes one tap a second (NavOptionsHelper's resetAfterDelay)
                host.run(10) { "Main" in it && "System apps" !in it }
                val back = SystemClock.uptimeMillis()
                host.run(5) { SystemClock.uptimeMillis() > back + 1000 }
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
            pickInTheList(host, "Clock")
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

    // An app built for the other ABI asks for its helper plugin instead of installing: the dialog's
    // "Build plugin" opens the build-APK page for the plugin, which ends offering to open the APK
    // (the system's document picker, another app's: a device installs the plugin from there); the
    // plugin task list then holds the app, and its task opens the picker again.
    @Test
    fun anAppForTheOtherAbiOpensTheBuildOfItsPlugin() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.putOnPhone("org.chess", "Chess", abi = if (Platform.is64Bit()) "arm" else "arm64")
            pickInTheList(host, "Chess")
            val build = app.getString(R.string.system_app_build_plugin)
            host.run(10) { build in host.shown() }
            assertTrue(host.shown().toString(), app.getString(R.string.system_app_needs_plugin) in host.shown())
            host.tap(build)
            host.run(20) { "Open APK" in it }
            assertTrue(host.screens.toString(), "Build APK" in host.texts && "Open APK" in host.texts)
            host.click("Open APK").run(1)
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(app).nextStartedActivity.action)

            // The built plugin waits in the plugin task list, whose task opens the picker again.
            host.back { "Main" in it }
            host.click("expand menu").run(3) { "Plugin tasks" in host.shown() }
            host.tap("Plugin tasks")
            host.run(10) { "Chess" in it }
            host.tap("Chess").run(1)
            val picker = shadowOf(app).nextStartedActivity
            assertEquals(host.screens.toString(), Intent.ACTION_OPEN_DOCUMENT, picker?.action)
            assertEquals("application/vnd.android.package-archive", picker.type)
            assertEquals(null, runBlocking { graph.provideSyncRepository().getApp(0, "org.chess") })
        } finally {
            host.close()
        }
    }
}
