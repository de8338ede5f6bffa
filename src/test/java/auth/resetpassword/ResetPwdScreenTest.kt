package auth.resetpassword

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.account.AccountFixture
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ResetPwdScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val fixture = AccountFixture()

    @After
    fun stop() = fixture.stop()

    // The screen reads the view model by its names: confirming an empty form shows the refusal.
    @Test
    fun confirmingAnEmptyFormShowsWhyItIsRefused() {
        val viewModel = fixture.track(ResetPasswordViewModel(SavedStateHandle(), fixture.network, Dispatchers.IO))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ResetPwdScreen(navigateToGraph = {}, viewModel = viewModel)
        }
        rule.onNodeWithText("Confirm").performScrollTo().performClick()
        rule.onNodeWithText("Enter your email").performScrollTo().assertIsDisplayed()
    }
}
