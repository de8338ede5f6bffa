package app.flags

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.util.AppInfo
import i1.l_2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.rules.RuleChain
import app.ui.withComponentActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

// Conscrypt off as the network tests set it: all then share one sandbox in the test JVM.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class VerifyCodeScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    // A blank code is refused; an entered one goes on to reset the password of the route's address.
    @Test
    fun aBlankCodeIsRefusedAndAnEnteredOneGoesOnToReset() {
        AppInfo.applicationContext = ApplicationProvider.getApplicationContext()
        val events = mutableListOf<VerifyArgs.Action>()
        val viewModel = VerifyCodeViewModel(SavedStateHandle(mapOf("email" to "ann@example.com")))
        rule.setContent {
            VerifyCodeScreen({ events += it }, viewModel, l_2(currentComposer), 0)
        }
        val verify = rule.onNode(hasText("Verify") and hasClickAction())
        verify.performClick()
        rule.onNodeWithText("Enter the code").assertIsDisplayed()
        assertEquals(emptyList<Any>(), events)

        rule.onNode(hasSetTextAction()).performTextInput("1234567")
        rule.onNode(hasSetTextAction()).performTextInput("123456")
        verify.performClick()
        rule.waitUntil(5_000) { events.isNotEmpty() }
        assertEquals(VerifyArgs.Action.ResetPwd("ann@example.com", "123456"), events.first())
    }
}
