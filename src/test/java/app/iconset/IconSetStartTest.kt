package app.iconset

import android.content.ComponentName
import android.content.pm.PackageManager
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The icon-set page, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class IconSetStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // The icon picked on the page is the enabled launcher entry, and the launcher starts the app from it.
    @Test
    fun thePickedIconIsTheLauncherEntryTheAppStartsFrom() {
        val alias = ComponentName(app, "${app.packageName}.${PasswordError.Default.alias}")
        val state = { app.packageManager.getComponentEnabledSetting(alias) }
        val host = AppHost().toMainScreen()
        try {
            host.click("Tools").run(10) { "Language" in it }
            host.tap("Icons").run(10) { "Default" in it }
            host.tap("Default").run(5) { state() == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state())

            assertEquals(alias.className, host.launcherEntry().name)
            host.launch { "Tools" in it && "Icons" !in it }
            assertTrue(host.screens.toString(), "Main" in host.texts)
        } finally {
            host.close()
        }
    }
}
