package app.profile.ui

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.data.repository.VipViewModel
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.datastore.UserInfoFactory
import app.info.SystemAppInfo
import app.plugin.SyncManager
import app.plugin.VirtualAppManager
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Tools tab's view model as AppComponent builds it, over the real user store. */
@RunWith(RobolectricTestRunner::class)
class AppSelectionViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val scope = CoroutineScope(SupervisorJob())
    private val users = VipViewModel(UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())), AnalyticsHelperImpl())
    private val viewModel = AppSelectionViewModel(object : SyncManager { override fun syncState() = MutableStateFlow(false) },
        Dispatchers.IO, users,
        VirtualAppManager(context, Dispatchers.IO, AnalyticsHelperImpl(), AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao), StoredInstallRepository(db.requestInstallDao)))

    @After
    fun stop() {
        scope.cancel()
        db.close()
    }

    private fun until(done: () -> Boolean) {
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
    }

    @Test
    fun functionsThatNeedALoginAppearOnceTheUserIsLoggedIn() {
        var codes = emptyList<Int>()
        scope.launch(Dispatchers.Main) { viewModel.selectableApps.collect { list -> codes = list.map { it.code } } }
        until { codes.isNotEmpty() }
        assertEquals((1..10).toList(), codes)

        runBlocking { users.setPhoneNumber("user-1") } // the user id, kept in region
        until { codes.size == 12 }
        assertEquals((1..12).toList(), codes)
    }

    @Test
    fun theAppListIsShownExactlyWhileItHoldsApps() {
        var shown = false
        scope.launch(Dispatchers.Main) { viewModel.hasApps.collect { shown = it } }
        viewModel.updateAppInfos(listOf(SystemAppInfo("org.example.a")))
        until { shown }
        assertEquals(true, shown)
        viewModel.updateAppInfos(emptyList())
        until { !shown }
        assertEquals(false, shown)
    }
}
