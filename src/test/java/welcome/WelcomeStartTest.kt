package welcome

import app.base.AppComponent
import app.resources.StringIds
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The welcome guide of a first run, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WelcomeStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp
    private val graph get() = app.componentHolder.a() as AppComponent.AppComponentImpl

    // The guide offers the server's popular apps that the phone has; the one picked before "Got it"
    // is installed into the first space and shown on the main screen, the other is not.
    @Test
    fun thePopularAppPickedInTheGuideIsInstalledIntoTheFirstSpace() {
        val host = AppHost()
        try {
            host.putOnPhone("org.radio", "Radio")
            host.putOnPhone("org.weather", "Weather")
            host.server.addPopularApp("org.radio")
            host.server.addPopularApp("org.weather")
            val agree = app.getString(R.string.privacy_dialog_agree)
            val done = app.getString(StringIds.guideDone)
            host.launch { agree in it }
            host.click(agree).run { "Radio" in it && "Weather" in it }
            assertTrue(host.screens.toString(), "Radio" in host.texts && "Weather" in host.texts && done in host.texts)

            host.tap("Weather").run(2)
            host.click(done).run(60) { "Weather" in it && "Space 1" in it }
            assertTrue(host.screens.toString(), "Weather" in host.texts && "Space 1" in host.texts)
            assertFalse(host.screens.toString(), "Radio" in host.texts)
            assertEquals(listOf("org.weather"), runBlocking { graph.virtualAppManagerProvider.get().getPackageList(0) })
        } finally {
            host.close()
        }
    }
}
