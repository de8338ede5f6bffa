package com.jalbetro.droid.gp

import com.jalbetro.apptool.gp.R
import com.jalbetro.droid.gp.splash.SplashToMainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// Native graphics, as a device draws; it also gives the app a sandbox of its own, with no state left by other tests.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
// Conscrypt off: an earlier test's first load of android.os.Build outside the sandbox leaves Conscrypt unable to start.
@ConscryptMode(ConscryptMode.Mode.OFF)
class LaunchTest {
    private val app get() = RuntimeEnvironment.getApplication() as ComposeApp

    // A first run: the launcher's splash, then the privacy page until the user agrees; agreeing
    // is stored and leaves the page (for the guide, then the main screen: AppStart walks on).
    @Test
    fun firstRunGoesFromTheLauncherToThePrivacyPageAndStoresTheConsent() {
        val agree = app.getString(R.string.privacy_dialog_agree)
        val host = AppHost().launch { agree in it }
        try {
            assertTrue(host.screens.toString(), host.activity is SplashToMainActivity && agree in host.texts)
            host.click(agree).run(10) { agree !in it }
            assertTrue(host.screens.toString(), agree !in host.texts)
            assertTrue(runBlocking { app.userDataRepository.userProfileFlow().first().isPrivacyFlag })
        } finally {
            host.close()
        }
    }
}
