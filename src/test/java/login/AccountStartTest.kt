package login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.util.ReflectionHelpers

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
            host.click("Tools").run(10) { "Log in to see your profile" in it || "登录" in it }
            host.click("登录").run(10) { "Sign up" in it }
            host.click("Sign up").run(10) { "Send code" in it }
            // Nickname, e-mail, password, again, code.
            host.type(0, "Ann").type(1, "ann@example.com").type(2, "secret123").type(3, "secret123")
            host.tap("Send code").run(10) { "Code sent" in it }
            host.type(4, host.server.lastCode("ann@example.com")!!)
            host.tap("Sign up", last = true).run(10) { "Send code" !in it && "Log in" in it }
            host.logIn("ann@example.com", "secret123")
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
            host.click("Tools").run(10) { "登录" in it }
            host.tap("登录").run(10) { "Sign up" in it }
            host.tap("Sign up").run(10) { "Send code" in it }
            host.type(0, "Bo").type(1, "bo@example.com").type(2, "secret123").type(3, "secret123")
            host.tap("Send code").run(10) { "Code sent" in it }
            host.type(4, host.server.lastCode("bo@example.com")!!)
            host.tap("Sign up", last = true).run(10) { "Send code" !in it }
            host.logIn("bo@example.com", "secret123")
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

/** Logs in from the login page (the profile card's login button opens it) and waits for the profile card. */
internal fun AppHost.logIn(email: String, password: String): AppHost {
    if ("Sign up" !in texts) tap("登录").run(10) { "Sign up" in it }
    type(0, email).type(1, password)
    return tap("Log in", last = true).run(15) { "退出登录" in it }
}

/** Types [text] into the [index]-th text field on screen, as a keyboard does. */
internal fun AppHost.type(index: Int, text: String): AppHost {
    val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    return run(1) { false }
}

/** Taps what shows [text]; [last]: the last one on screen, where a title shows the same text above it. */
internal fun AppHost.tap(text: String, last: Boolean = false): AppHost {
    // Out of sight (the Tools tab's grid): scrolls from the top down, a step at a time, as a finger does.
    var step = -5000f
    while (text !in shown() && step < 5000f) {
        nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, if (step < 0) step else 150f) }
        run(1) { text in shown() }
        step += 400f
    }
    val shown = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
    check(shown.isNotEmpty()) { "no \"$text\" to tap on ${shown()}" }
    (if (last) shown.last() else shown.first()).config[SemanticsActions.OnClick].action!!.invoke()
    return this
}

/** The texts of the current activity's windows, its dialogs' included (the host reads the activity's own). */
internal fun AppHost.shown(): List<String> = nodes().flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
}

/** The nodes of the current activity's window and of the windows (dialogs) opened over it, each drawn as a device draws a frame. */
private fun AppHost.nodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    fun of(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { of(view.getChildAt(it)) }
        else -> emptyList()
    }
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    val windows = ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
    return windows.drop(windows.indexOf(activity.window.decorView).coerceAtLeast(0)).flatMap { view ->
        if (view.width > 0 && view.height > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        of(view)
    }
}
