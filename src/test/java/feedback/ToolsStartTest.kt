package feedback

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The "Tools" tab's feedback chat, theme dialog and about page, and the update dialog at start, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ToolsStartTest {
    private val thanks = "Thank you for your feedback."

    @Test
    fun aSentFeedbackMessageIsStoredAndTheReplyArrives() {
        val host = AppHost().toMainScreen()
        try {
            host.click("Tools").run(10) { "Language" in it }
            host.tap("Feedback").run(10) { "Send" in it }
            host.type(0, "The clone does not start").tap("Send")
            host.run(15) { texts -> texts.any { it.startsWith(thanks) } }
            assertTrue(host.screens.toString(), "The clone does not start" in host.texts)
            assertTrue(host.screens.toString(), host.texts.any { it.startsWith(thanks) })

            // Kept: the chat opened again still holds both.
            host.click("navigation back").run(10) { "Tools" in it && "Send" !in it }
            host.tap("Feedback").run(10) { "The clone does not start" in it }
            assertTrue(host.screens.toString(), host.texts.any { it.startsWith(thanks) })
        } finally {
            host.close()
        }
    }

    @Test
    fun aNewerServerVersionShowsTheUpdateDialogAndTheThemeChoiceIsApplied() {
        val host = AppHost()
        try {
            host.server.setVersion("99999", false, "Faster clones", "https://example.com/app.apk")
            host.toMainScreen().run(10) { "Version 99999 is out" in host.shown() }
            assertTrue(host.shown().toString(), "Faster clones" in host.shown())
            host.tap("Later").run(5) { "Version 99999 is out" !in host.shown() }

            val light = host.brightness()
            host.click("Tools").run(10) { "Language" in it }
            host.tap("Theme").run(5) { "Dark" in host.shown() }
            host.tap("Dark").tap("OK").run(5) { "Dark" !in host.shown() }
            assertTrue("$light", host.brightness() < light - 0.2)
        } finally {
            host.close()
        }
    }

    @Test
    fun theAboutPageShowsTheAppsVersion() {
        val host = AppHost().toMainScreen()
        try {
            host.click("Tools").run(10) { "Language" in it }
            host.tap("About").run(10) { "Version 2.3.9" in it }
            assertTrue(host.screens.toString(), "Version 2.3.9" in host.texts)
        } finally {
            host.close()
        }
    }

    /** The mean brightness (0..1) of the current screen as drawn. */
    private fun AppHost.brightness(): Double {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.average { (Color.red(it) + Color.green(it) + Color.blue(it)) / 765.0 }
    }

    private fun IntArray.average(f: (Int) -> Double) = sumOf(f) / size
}
