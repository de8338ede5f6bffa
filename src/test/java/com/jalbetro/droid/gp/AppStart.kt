package com.jalbetro.droid.gp

import app.resources.StringIds
import com.jalbetro.apptool.gp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        val app = RuntimeEnvironment.getApplication()
        val agree = app.getString(R.string.privacy_dialog_agree)
        val guideDone = app.getString(StringIds.guideDone)
        val host = AppHost(pngs = true).launch { agree in it }
        if (agree in host.texts) host.click(agree).run { guideDone in it }
        if (guideDone in host.texts) host.click(guideDone)
        host.run(seconds = (System.getProperty("app.seconds") ?: "10").toInt())
        host.close()
    }
}
