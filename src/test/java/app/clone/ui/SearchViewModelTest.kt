package app.clone.ui

import account.SpaceInfo
import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.SpaceRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.engine.EngineLoader
import app.info.VirtualAppInfo
import app.plugin.SyncManager
import app.plugin.VirtualAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search view model as AppComponent builds it, over the engine stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
    private val analytics = AnalyticsHelperImpl()
    private val helper = VirtualAppManager(context, Dispatchers.IO, analytics, apps, requests)
    private val scope = CoroutineScope(SupervisorJob())
    private val notLimited = object : SyncManager { override fun syncState() = MutableStateFlow(false) }

    @Before
    fun startEngine() = runBlocking {
        EngineLoader.loadEngineAsync(context.filesDir, context, true)
        EngineLoader.attach(context)
        helper.markReady()
    }

    @After
    fun stop() {
        scope.cancel()
        EngineLoader.destroy()
        db.close()
    }

    /** Runs the main looper until [done] holds (view-model work hops between it and IO). */
    private fun until(done: () -> Boolean) {
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> StateFlow<T>.watch(): StateFlow<T> = also { flow -> scope.launch(Dispatchers.Main) { flow.collect {} } }

    @Test
    fun searchFindsAClonedAppByNameAndByPinyinInitial() = runBlocking {
        SpaceRepositoryImpl(db.spaceInfoDao).insertSpaces(listOf(SpaceInfo(0, hide = false)))
        apps.insertApps(listOf(VirtualAppInfo(0, "com.tencent.mm", label = "微信"), VirtualAppInfo(0, "org.calc", label = "Calculator")))
        val search = SearchViewModel(context, Dispatchers.IO, notLimited, helper, apps, VipViewModel(UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())), analytics))
        val found = search.filteredApps.watch()

        fun results() = (found.value as? AppsUiState.Success)?.apps?.flatMap { it.appInfos }?.map { it.packageName }

        search.updateSearchText(TextFieldValue("calc"))
        until { results() == listOf("org.calc") }
        assertEquals(listOf("org.calc"), results())

        search.updateSearchText(TextFieldValue("w"))
        until { results() == listOf("com.tencent.mm") }
        assertEquals(listOf("com.tencent.mm"), results())

        search.updateSearchText(TextFieldValue("zzz"))
        until { found.value == AppsUiState.Empty }
        assertEquals(AppsUiState.Empty, found.value)
    }

}
