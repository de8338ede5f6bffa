package welcome

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PermissionInfo
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.account.AccountFixture
import app.account.await
import app.analytics.AnalyticsHelperImpl
import app.api.AppPopularAppListReq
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PluginListViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val fixture = AccountFixture()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )
    private val permission = "com.android.permission.GET_INSTALLED_APPS"

    @After
    fun stop() {
        fixture.stop()
        scope.cancel()
        db.close()
    }

    private fun viewModel(network: DataSource = fixture.network): PluginListViewModel {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        return fixture.track(PluginListViewModel(context, Dispatchers.IO, SyncTokenStoreFactory(context), user, network, requests))
    }

    /** A server that names these popular apps. */
    private fun popular(vararg pkgs: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataSource::class.java)) { _, method, args ->
        check(method.name == "fetchSubscription" && args[0] is AppPopularAppListReq)
        AppPopularAppListResp("r", 200, "ok", AppPopularAppListResp.ResultList(pkgs.map { AppPopularAppListResp.Result(it) }))
    } as DataSource

    private fun install(pkg: String) = shadowOf(context.packageManager).installPackage(
        PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg } }
    )

    private fun shown(viewModel: PluginListViewModel) = await(viewModel.hotAppsState, HotAppsState.Loading) as HotAppsState.Shown

    @Test
    fun theInstalledPopularAppsArePickedAndDoneQueuesThemAndEndsTheGuide() = runBlocking {
        install("com.example.chat")
        install("com.example.mail")
        val viewModel = viewModel(popular("com.example.chat", "com.example.absent", "com.example.mail", "com.example.chat"))
        viewModel.setInstallPermission(permission)
        val offered = shown(viewModel)
        assertEquals(listOf("com.example.chat", "com.example.mail"), offered.hotApps.map { it.appInfo.pkgName })
        assertFalse(offered.hasFollow)

        viewModel.updateHotPkgSelection("com.example.mail", true)
        assertTrue((viewModel.hotAppsState.value as HotAppsState.Shown).hasFollow)
        viewModel.dismissOnboarding()
        assertEquals(HotAppsState.NotShown, viewModel.hotAppsState.value)
        assertTrue(user.getPreferencesFlow().first { it.isGuideFlag }.isGuideFlag)
        assertEquals(listOf(0 to "com.example.mail"), requests.observeStoredInstalls(false, emptyList(), 0, 100).first().map { it.space to it.pkg })
    }

    @Test
    fun theListWaitsForADefinedPermissionToBeGranted() {
        shadowOf(context.packageManager).addPermissionInfo(PermissionInfo().apply { name = permission })
        val viewModel = viewModel()
        viewModel.setInstallPermission(permission)
        assertFalse(viewModel.permissionGranted.value)
        assertTrue(viewModel.shouldShowPermissionSnackbar)
        assertEquals(HotAppsState.Loading, viewModel.hotAppsState.value)

        shadowOf(context).grantPermissions(permission)
        viewModel.setInstallPermission(permission)
        assertTrue(viewModel.permissionGranted.value)
        // The stand-in server names no popular app: the guide can still be finished.
        assertTrue(shown(viewModel).hasFollow)
        assertEquals("", viewModel.searchQuery.value)
    }

    @Test
    fun aFailedListSaysWhyAndCanStillBeFinished() {
        fixture.server.stop()
        val viewModel = viewModel()
        viewModel.setInstallPermission(permission)
        assertTrue(shown(viewModel).hasFollow)
        assertTrue(viewModel.searchQuery.value.isNotEmpty())
    }
}
