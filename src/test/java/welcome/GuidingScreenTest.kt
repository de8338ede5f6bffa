package welcome

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.AccountFixture
import app.analytics.AnalyticsHelperImpl
import app.api.AppPopularAppListResp
import app.data.DataSource
import app.data.repository.StoredInstallRepository
import app.data.repository.VipViewModel
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.sync.SyncTokenStoreFactory
import app.userprefs.UserPreferencesRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import app.ui.withComponentActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1000dp")
class GuidingScreenTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(compose)
    private val fixture = AccountFixture()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))

    @After
    fun stop() {
        fixture.stop()
        scope.cancel()
        db.close()
    }

    @Test
    fun theGuideShowsThePopularAppsAndDoneQueuesThePickedOne() = runBlocking {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.guidepick"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.guidepick"; nonLocalizedLabel = "Guide pick" }
        })
        val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataSource::class.java)) { _, _, _ ->
            AppPopularAppListResp("r", 200, "ok", AppPopularAppListResp.ResultList(listOf(AppPopularAppListResp.Result("com.example.guidepick"))))
        } as DataSource
        val user = VipViewModel(
            UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())),
            AnalyticsHelperImpl()
        )
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val viewModel = fixture.track(PluginListViewModel(context, Dispatchers.IO, SyncTokenStoreFactory(context), user, server, requests))
        compose.setContent { GuidingScreen(navigateToGraph = {}, viewModel = viewModel) }

        compose.waitUntil(5_000) { viewModel.hotAppsState.value is HotAppsState.Shown }
        compose.onNodeWithText("Guide pick").performClick()
        compose.onNodeWithText(context.getString(app.resources.StringIds.guideDone)).performClick()
        compose.waitForIdle()

        assertEquals(HotAppsState.NotShown, viewModel.hotAppsState.value)
        // waited for with the main looper running: the view model's last steps may still need it
        compose.waitUntil(10_000) { runBlocking { user.getPreferencesFlow().first().isGuideFlag } }
        compose.waitUntil(10_000) { runBlocking { requests.observeStoredInstalls(false, emptyList(), 0, 100).first() }.isNotEmpty() }
        assertEquals(listOf("com.example.guidepick"), requests.observeStoredInstalls(false, emptyList(), 0, 100).first().map { it.pkg })
    }
}
