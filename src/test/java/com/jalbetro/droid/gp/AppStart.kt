package com.jalbetro.droid.gp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app from its launcher through the real Application, a first run
 * (agree to the privacy terms, close the guide) to the main screen, printing each screen it reaches
 * and writing a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
// Conscrypt off: an earlier test's first load of android.os.Build outside the sandbox leaves Conscrypt unable to start.
@ConscryptMode(ConscryptMode.Mode.OFF)
class AppStart {
    @Test
    fun start() {
        val host = AppHost(pngs = true).toMainScreen()
        host.run(seconds = (System.getProperty("app.seconds") ?: "10").toInt())
        host.close()
    }
}
