package activitylist

import androidx.test.core.app.ApplicationProvider
import app.account.AccountFixture
import app.account.await
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.data.repository.VipViewModel
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.datastore.UserInfoFactory
import app.install.flow.PendingInstallFlow
import app.plugin.VirtualAppManager
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activity list's view model as AppComponent builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityListViewModelTest {
    private val fixture = AccountFixture()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val viewModel = run {
        val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
        val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
        fixture.track(
            InstallViewModel(
                context, Dispatchers.IO, VirtualAppManager(context, Dispatchers.IO, AnalyticsHelperImpl(), apps, requests),
                PendingInstallFlow(requests, apps), requests, fixture.network, user,
            )
        )
    }

    @After
    fun stop(): Unit = runBlocking {
        fixture.stop()
        db.close()
        scope.coroutineContext.job.cancelAndJoin()
    }

    @Test
    fun aUserTheServerNoLongerKnowsFailsTheListAndIsLoggedOut(): Unit = runBlocking {
        user.setRegion("gone")
        viewModel.loadActivities()
        assertEquals(ActivityListUiState.Failed, await(viewModel.uiState, ActivityListUiState.Loading))
        withTimeout(10_000) { user.getPreferencesFlow().first { it.region.isNullOrEmpty() } }
    }
}
