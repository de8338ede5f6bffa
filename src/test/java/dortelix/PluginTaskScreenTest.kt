package dortelix

import account.PluginInstallRequest
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.InstallRequestRepository
import app.data.repository.StoredInstallRepository
import app.database.PluginInstallDaoModule_ProvidePluginInstallDaoFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.engine.EngineLoader
import app.install.flow.InstallRequestFlow
import app.plugin.VirtualAppManager
import com.jalbetro.tools.gp.core.database.GeekDatabase
import config.PluginTaskUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plugin task list as AppComponent builds its view model, over the engine stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class PluginTaskScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, GeekDatabase::class.java).build()
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val plugins = InstallRequestRepository(PluginInstallDaoModule_ProvidePluginInstallDaoFactory.providePluginInstallDao(db))
    private val helper = VirtualAppManager(context, Dispatchers.IO, AnalyticsHelperImpl(), apps,
        StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db)))
    private fun viewModel(io: CoroutineDispatcher) = PluginTaskViewModel(context, io, helper, apps, InstallRequestFlow(plugins), plugins)
    private val scope = CoroutineScope(SupervisorJob())

    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun startEngine() = runBlocking {
        EngineLoader.loadEngineAsync(context.filesDir, context, true)
        EngineLoader.attach(context)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.game"
            applicationInfo = ApplicationInfo().apply { packageName = "org.game"; nonLocalizedLabel = "Game" }
        })
        plugins.insertRequestInstalls(listOf(
            PluginInstallRequest(1, "org.game", Instant.fromEpochMilliseconds(10), "org.game.b32", is64Bit = false, pluginStatus = 1, status = 1),
            PluginInstallRequest(2, "org.game", Instant.fromEpochMilliseconds(20), "org.game.b64", pluginStatus = 2, status = 2)))
    }

    @After
    fun stop() {
        scope.cancel()
        EngineLoader.destroy()
        db.close()
    }

    private fun until(done: () -> Boolean) {
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPendingPluginShowsItsAppAndOpensItsBuildOrInstallsItAgain() {
        runBlocking { helper.markReady() }
        // The view model sets the list's state on its io dispatcher, and the compose test runs a frame on
        // the thread that sets it: with Main there, the frames stay on the main thread, as the app's do.
        val viewModel = viewModel(Dispatchers.Main)
        val events = mutableListOf<PluginTaskScreenRoute.PluginTaskEvent>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            pluginTaskScreen(navigateToGraph = { events.add(it) }, pluginTaskViewModel = viewModel)
        }
        rule.waitUntil(5000) { rule.onAllNodesWithText("-32Bit").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Plugin ready").assertExists()
        rule.onNodeWithText("Plugin missing").assertExists()

        rule.onAllNodesWithText("Game")[0].performClick()
        assertEquals(listOf(PluginTaskScreenRoute.PluginTaskEvent.ApkBuild(1, "org.game", "org.game.b32")), events)

        rule.onAllNodesWithContentDescription("Install the plugin again")[0].performClick()
        until { runBlocking { plugins.findRequestInstall("org.game.b32") }!!.pluginStatus == 0 }
        assertEquals(-1 to "", runBlocking { plugins.findRequestInstall("org.game.b32") }!!.let { it.space to it.pkg })
    }

    @Test
    fun aMissingPluginOpensTheApkPickerAndNoTasksShowWhileTheEngineIsDown() {
        val viewModel = viewModel(Dispatchers.IO)
        val state = viewModel.getPluginTasks().also { flow -> scope.launch(Dispatchers.Main) { flow.collect {} } }
        until { state.value != PluginTaskUiState.Loading }
        assertEquals(PluginTaskUiState.Empty, state.value)

        runBlocking { helper.markReady() }
        until { state.value is PluginTaskUiState.Content }
        val missing = (state.value as PluginTaskUiState.Content).plugins.single { it.requestPluginInstall.pluginStatus == 2 }
        viewModel.handleInstallingAppInfo(missing) { error("no navigation for a missing plugin: $it") }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(context).nextStartedActivity.action)
    }
}
