package app.feature.dialog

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeViewModelTest {
    @Test
    fun theChosenThemeIsKeptAndReadBackByTheDialog() {
        val store = UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, CoroutineScope(Dispatchers.IO), UserModelAdapter())
        val viewModel = ThemeViewModel(VipViewModel(UserPreferencesRepository(store), AnalyticsHelperImpl()))
        viewModel.applyTheme(ThemeColorType.Dark)
        assertEquals(ThemeColorType.Dark, ThemeColorType.themeTypeFlow.value)
        viewModel.applyTheme(ThemeColorType.Light)
        assertEquals(ThemeColorType.Light, ThemeColorType.themeTypeFlow.value)
    }
}
