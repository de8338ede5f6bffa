package app.storage

import android.content.Context
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The storage page, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StorageStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    private fun data(pkg: String, bytes: Int) = File(app.getDir("spaces", Context.MODE_PRIVATE), "0/$pkg/data/files.db").apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
    }

    // The page shows each cloned app's size in its space; clearing an app's data frees it, in the space's total too.
    @Test
    fun theClonedAppsSizesShowAndClearingDataFreesThem() {
        val host = AppHost()
        try {
            host.toMainScreen()
            host.cloneIntoSpace(0, "org.calc", "Calculator")
            host.cloneIntoSpace(0, "org.notes", "Notes")
            val calc = data("org.calc", 1000)
            data("org.notes", 300)
            host.run { "Calculator" in it && "Notes" in it }

            host.click("Tools").run(10) { "Storage" in it }
            host.tap("Storage").run(10) { "Space 1: 1300 bytes" in it }
            host.tap("Space 1: 1300 bytes").run(5) { "Calculator: 1000 bytes" in it }
            assertTrue(host.screens.toString(), "Notes: 300 bytes" in host.texts)

            host.tap("Calculator: 1000 bytes").run(5) { "Clear data" in it }
            host.tap("Clear data").run(10) { "Calculator: 0 bytes" in it }
            assertTrue(host.screens.toString(), "Calculator: 0 bytes" in host.texts && "Notes: 300 bytes" in host.texts)
            assertTrue(host.screens.toString(), "Space 1: 300 bytes" in host.texts)
            assertFalse(calc.exists())
        } finally {
            host.close()
        }
    }
}
