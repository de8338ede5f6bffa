package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.account.AccountFixture
import app.account.await
import app.analytics.AnalyticsHelperImpl
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import login.LoginScreenRoute.NavEvent
import login.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val fixture = AccountFixture()
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After
    fun stop() {
        fixture.stop()
        scope.cancel()
    }

    // The screen reads the view model by its names: an unknown account shows the server's refusal,
    // the links hand the graph its events, and the button stays off until the form is valid.
    @Test
    fun aRefusedLoginShowsTheReasonAndTheLinksNavigate() {
        val user = VipViewModel(
            UserPreferencesRepository(UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, scope, UserModelAdapter())),
            AnalyticsHelperImpl()
        )
        val viewModel = fixture.track(LoginViewModel(fixture.network, user, Dispatchers.IO))
        val events = mutableListOf<NavEvent>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LoginScreen(navigateToGraph = { events += it }, viewModel = viewModel)
        }
        rule.onNode(hasText("Log in") and hasClickAction()).assertIsNotEnabled()
        viewModel.updateEmail("nobody@example.com")
        viewModel.updatePassword("secret1")
        rule.onNode(hasText("Log in") and hasClickAction()).assertIsEnabled().performScrollTo().performClick()
        await(viewModel.outcome)
        rule.onNodeWithText("Wrong e-mail or password").assertExists()

        rule.onNodeWithText("Forgot password").performScrollTo().performClick()
        rule.onNodeWithText("Sign up").performScrollTo().performClick()
        assertEquals(listOf(NavEvent.ForgetPwd, NavEvent.SignUp), events)
    }
}
