package app.privacy

import androidx.test.core.app.ApplicationProvider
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )

    @After
    fun stop() = scope.cancel()

    @Test
    fun agreeingIsKeptInTheUserDataAndShown() {
        val viewModel = PrivacyViewModel(user)
        scope.launch { viewModel.state.collect {} }
        assertEquals(PrivacyScreenState.Success(UserPrivacy(0, false)), await(viewModel.state, PrivacyScreenState.Loading))

        viewModel.setPrivacyConsent(versionId = 1, agree = true)
        assertEquals(PrivacyScreenState.Success(UserPrivacy(1, true)), await(viewModel.state, PrivacyScreenState.Success(UserPrivacy(0, false))))
        assertTrue(runBlocking { user.getPreferencesFlow().first().isPrivacyFlag })
    }
}
