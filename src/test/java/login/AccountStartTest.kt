package login

import androidx.compose.ui.semantics.SemanticsActions
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Accounts from the program's start: the "Tools" tab's profile card leads to log in and sign up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountStartTest {

    @Test
    fun signUpWithTheMailedCodeThenLogOutAndLogInAgain() {
        val host = AppHost().toMainScreen()
        try {
            host.signUpAndLogIn("Ann", "ann@example.com", "secret123")
            assertTrue(host.screens.toString(), "Nickname: Ann" in host.texts)

            host.tap("退出登录").run(5) { "Log out of this account?" in host.shown() }
            host.tap("Confirm").run(10) { "Sign up" in it }
            host.logIn("ann@example.com", "secret123")
            assertTrue(host.screens.toString(), "Nickname: Ann" in host.texts)
        } finally {
            host.close()
        }
    }
    // Redeem: the Tools tab's "Redeem" (for logged-in users) opens the dialog; the server grants the VIP.
    @Test
    fun aValidRedeemCodeRaisesTheVipExpiryAndAnUnknownOneIsRefused() {
        val host = AppHost().toMainScreen()
        try {
            host.server.addRedeemCode("GIFT-30", 1, 30)
            host.signUpAndLogIn("Bo", "bo@example.com", "secret123")
            assertTrue(host.screens.toString(), "Expires: Inactive" in host.texts)

            host.tap("Redeem").run(5) { "Go" in host.shown() }
            host.type(0, "NO-SUCH-CODE").tap("Go").run(10) { ShadowToast.getTextOfLatestToast() == "Invalid redeem code" }
            assertEquals("Invalid redeem code", ShadowToast.getTextOfLatestToast())
            assertTrue("Go" in host.shown())

            host.type(0, "GIFT-30").tap("Go").run(10) { "VIP 1" in it && "Go" !in host.shown() }
            val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(30).toString()
            assertTrue(host.screens.toString(), "Level: VIP 1" in host.texts && "Expires: $expiry" in host.texts)
        } finally {
            host.close()
        }
    }
}

/** How many text fields the screen shows: while two pages swap, both pages' fields show. */
private fun AppHost.fields() = windowNodes().count { SemanticsActions.SetText in it.config }

/** Logs in from the login page (the profile card's login button opens it) and waits for the profile card. */
internal fun AppHost.logIn(email: String, password: String): AppHost {
    if ("Sign up" !in texts) tap("登录")
    // Typed once the login page's two fields are the only ones.
    run(10) { "Sign up" in it && fields() == 2 }
    type(0, email).type(1, password)
    return tap("Log in", last = true).run(15) { "退出登录" in it }
}

/** From the main screen: the Tools tab's profile card, sign up with the mailed code, then log in. */
internal fun AppHost.signUpAndLogIn(name: String, email: String, password: String): AppHost {
    click("Tools").run(10) { "登录" in it }
    tap("登录").run(10) { "Sign up" in it }
    // Typed once the sign-up page's five fields are the only ones.
    tap("Sign up").run(10) { "Send code" in it && fields() == 5 }
    type(0, name).type(1, email).type(2, password).type(3, password)
    tap("Send code").run(10) { "Code sent" in it }
    type(4, server.lastCode(email)!!)
    tap("Sign up", last = true).run(10) { "Send code" !in it }
    return logIn(email, password)
}
