package app.virtualapp

import android.content.Context
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import java.io.File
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

/** Finding a cloned app, its detail page and launching it, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LaunchFromStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    // Search narrows the list to the app, opens its detail page; clearing its data and launching
    // it there reach the engine (space 0 needs no VIP).
    @Test
    fun searchOpensTheAppWhoseDetailPageClearsItsDataAndLaunchesIt() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.cloneIntoSpace(0, "org.calc", "Calculator")
            host.cloneIntoSpace(0, "org.notes", "Notes")
            host.run { "Calculator" in it && "Notes" in it }
            host.click("search menu").run(10) { "Main" !in it }
            host.type(0, "calc")
            host.run(10) { "Notes" !in it }
            assertTrue(host.screens.toString(), "Calculator" in host.texts && "Notes" !in host.texts)

            host.click("Calculator").run(10) { "org.calc" in it }
            assertTrue(host.screens.toString(), "Launch" in host.texts)
            val data = File(app.getDir("spaces", Context.MODE_PRIVATE), "0/org.calc/data/notes.db")
            data.parentFile!!.mkdirs()
            data.writeText("x")
            host.click("Clear data").run(5) { !data.exists() }
            assertFalse(data.exists())

            host.click("Launch")
            host.run(20) { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "org.calc" }
            assertEquals("org.calc", shadowOf(app).nextStartedActivity?.component?.packageName)
        } finally {
            host.close()
        }
    }

    // Tapping an app on the main screen launches it through the launch gate, RouterActivity (space 0
    // needs no VIP; no ad loads here, and the gate goes ahead).
    @Test
    fun tappingAnAppOnTheMainScreenLaunchesIt() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.cloneIntoSpace(0, "org.notes", "Notes")
            host.run { "Notes" in it }
            host.click("Notes").run(20) { shadowOf(app).peekNextStartedActivity()?.component?.packageName == "org.notes" }
            assertTrue(host.screens.toString(), host.screens.any { it.startsWith("RouterActivity") })
            assertEquals(host.screens.toString(), "org.notes", shadowOf(app).nextStartedActivity?.component?.packageName)
        } finally {
            host.close()
        }
    }

    // An app in the second space, for a user without VIP: the gate's dialog sends them to log in.
    @Test
    fun anAppInAnotherSpaceNeedsVipAndTheGateOffersLogIn() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.cloneIntoSpace(1, "org.notes", "Notes")
            host.run { "Notes" in it }
            host.click("search menu").run(10) { "Main" !in it }
            host.type(0, "notes")
            host.run(10) { "Notes" in it }
            host.click("Notes")
            host.run(10) { "Log in" in host.shown() }
            assertTrue(host.shown().toString(), "Space limit" in host.shown())
            assertFalse(shadowOf(app).peekNextStartedActivity()?.component?.packageName == "org.notes")
            host.tap("Log in", last = true)
            host.run(10) { "Log in" !in host.shown() && it.isNotEmpty() }
            assertTrue(host.screens.toString(), "Notes" !in host.texts)
        } finally {
            host.close()
        }
    }
}
