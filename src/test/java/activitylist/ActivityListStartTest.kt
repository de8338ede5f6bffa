package activitylist

import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import java.time.LocalDate
import java.time.ZoneOffset
import login.signUpAndLogIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The server's activities from the program's start: the Tools tab's "Activities". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ActivityListStartTest {

    // Joining an activity, then claiming its reward: the server grants its VIP days, and the
    // profile card shows them.
    @Test
    fun joiningAnActivityAndClaimingItsRewardGrantsItsVip() {
        val host = AppHost().toMainScreen()
        try {
            host.server.addActivity("a1", "Invite", "Invite a friend", 1, 7, System.currentTimeMillis() + 86_400_000L)
            host.signUpAndLogIn("Di", "di@example.com", "secret123")
            host.tap("Activities").run(20) { "Invite a friend" in it }
            assertTrue(host.screens.toString(), "Reward: VIP for 7 days" in host.texts)
            host.tap("Join").run(10) { "Claim reward" in it }
            host.tap("Claim reward").run(10) { "Claim reward" !in it }

            val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(7).toString()
            host.back { "Expires: $expiry" in it }
            assertTrue(host.screens.toString(), "Level: VIP 1" in host.texts && "Expires: $expiry" in host.texts)
        } finally {
            host.close()
        }
    }
}
