package app.privacy

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class PrivacyScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )

    @After
    fun stop() = scope.cancel()

    @Test
    fun agreeingIsKeptInTheUserDataAndGoesOn() {
        val viewModel = PrivacyViewModel(user)
        var next: PrivacyScreenRoute.Destination? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme { PrivacyScreen(navigateToGraph = { next = it }, viewModel = viewModel) }
        }
        rule.onNodeWithText("Agree").performClick()
        assertEquals(PrivacyScreenRoute.Destination.Home, next)
        // The screen shows the stored consent once the store has it.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value != PrivacyScreenState.Success(UserPrivacy(1, true))) {
            check(System.currentTimeMillis() < end) { "consent not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
