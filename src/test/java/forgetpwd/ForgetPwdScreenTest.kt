package forgetpwd

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.AccountFixture
import app.api.AppEmailCodeSendReq
import app.api.RegisterRequest
import i1.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.rules.RuleChain
import app.ui.withComponentActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ForgetPwdScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)
    private val fixture = AccountFixture()
    private val events = mutableListOf<ForgetPwdScreenRoute.ForgetPwdNavAction>()

    @After
    fun stop() = fixture.stop()

    // An empty address is refused on the spot; a known one gets a code from the server, and the
    // screen moves on to verify it.
    @Test
    fun sendingACodeMovesOnToVerifyIt() {
        val email = "ann@example.com"
        runBlocking {
            fixture.network.fetchAccount(AppEmailCodeSendReq("r0", email))
            fixture.network.fetchDevice(RegisterRequest("r1", email, fixture.server.lastCode(email)!!, "secret1", "Ann"))
        }
        val viewModel = fixture.track(ForgetPwdViewModel(fixture.network, Dispatchers.IO))
        rule.setContent {
            ForgetPwdScreen({ events += it }, viewModel, l_2(currentComposer), 0)
        }
        rule.onNodeWithText("Send code").performClick()
        rule.onNodeWithText("Email is required").assertIsDisplayed()
        assertEquals(emptyList<Any>(), events)

        rule.onNode(hasSetTextAction()).performTextInput(email)
        rule.onNodeWithText("Send code").performClick()
        rule.waitUntil(10_000) { events.isNotEmpty() }
        assertEquals(ForgetPwdScreenRoute.ForgetPwdNavAction.VerifyCode(email), events.first())
    }
}
