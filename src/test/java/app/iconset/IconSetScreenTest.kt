package app.iconset

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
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
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class IconSetScreenTest {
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
    fun resetKeepsTheDefaultIconPasswordAndSplashInTheUserData() {
        var back = false
        val viewModel = IconSetViewModel(user, ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme { IconSetScreen({ back = it == IconSetScreenRoute.Route.BackRoute }, iconSetScreenViewModel = viewModel) }
        }
        rule.onNodeWithContentDescription("RefreshIcon").performClick()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.aliasFlow.value != PasswordError.Default.alias || viewModel.initSplashFlow.value != "Default") {
            check(System.currentTimeMillis() < end) { "not stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(PwdSetItem.Pin.tag, viewModel.pwdFlow.value.orEmpty())
        rule.onNodeWithContentDescription("BackIcon").performClick()
        rule.runOnIdle { assertEquals(true, back) }
    }
}
