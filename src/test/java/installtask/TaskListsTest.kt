package installtask

import account.InstallStatus
import account.RequestInstall
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.SpaceRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.engine.EngineLoader
import app.install.flow.PendingInstallFlow
import app.plugin.VirtualAppBroadcastMonitor
import app.plugin.VirtualAppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The install task list as AppComponent builds it, over the engine stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class TaskListsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
    private val analytics = AnalyticsHelperImpl()
    private val helper = VirtualAppManager(context, Dispatchers.IO, analytics, apps, requests)
    private val scope = CoroutineScope(SupervisorJob())

    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startEngine() = runBlocking {
        EngineLoader.loadEngineAsync(context.filesDir, context, true)
        EngineLoader.attach(context)
        VirtualAppBroadcastMonitor(context, scope, Dispatchers.IO, apps, requests, SpaceRepositoryImpl(db.spaceInfoDao), analytics).subscribe()
        helper.markReady()
    }

    @After
    fun stop() {
        scope.cancel()
        EngineLoader.destroy()
        db.close()
    }

    private fun hostApp(pkg: String, label: String) {
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(main)
        shadowOf(context.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    // The screen: tapping a task that failed on the ABI opens the build of the plugin it installs through.
    @Test
    fun anAbiFailedTaskOpensTheBuildOfItsPlugin() {
        hostApp("org.maps", "Maps")
        runBlocking {
            requests.insertStoredInstalls(listOf(RequestInstall(3, "org.maps", slave = "org.maps.ext",
                status = InstallStatus.FAIL_ABI_NOT_MATCH.value)))
        }
        val tasks = InstallTaskViewModel(context, Dispatchers.IO, helper, PendingInstallFlow(requests, apps), requests)
        val events = mutableListOf<InstallTaskScreenRoute.InstallArgs>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            InstallTaskScreen(navigateToGraph = { events.add(it) }, viewModel = tasks)
        }
        rule.waitUntil(5000) { rule.onAllNodesWithText("Maps").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Maps").performClick()
        assertEquals(listOf(InstallTaskScreenRoute.InstallArgs.ApkBuild(3, "org.maps", "org.maps.ext")), events)
    }
}
