package app.feature.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.theme.ThemeColorType
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theThemePickedInTheDialogIsKeptAndShownSelected() {
        val store = UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, CoroutineScope(Dispatchers.IO), UserModelAdapter())
        val viewModel = ThemeViewModel(VipViewModel(UserPreferencesRepository(store), AnalyticsHelperImpl()))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SettingDialog(onDismiss = {}, viewModel = viewModel)
        }
        compose.onNodeWithText("Dark").performClick()
        assertEquals(ThemeColorType.Dark, ThemeColorType.themeTypeFlow.value)
        compose.onNodeWithText("Dark").assertIsSelected()
    }
}
