package app.language

import app.common.Language
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The language page of the Tools tab, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LanguageFromStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    // The language picked on the language page is the app's language afterwards.
    @Test
    fun theLanguagePageKeepsTheChoice() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.click("Tools").run(5) { "Language" in it }
            host.click("Language").run(10) { "English" in it }
            host.click("English").run(3)
            assertEquals(Language.English, Language.current(app))
        } finally {
            host.close()
        }
    }
}
