package buildapk

import account.PluginInstallRequest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.repository.InstallRequestRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.PluginInstallDaoModule_ProvidePluginInstallDaoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApkBuildViewModelTest {
    @Test
    fun aFinishedBuildHandsThePluginToTheApkPicker() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
        val plugins = InstallRequestRepository(PluginInstallDaoModule_ProvidePluginInstallDaoFactory.providePluginInstallDao(db))
        plugins.insertRequestInstalls(listOf(PluginInstallRequest(1, "a.app", pluginPkg = "jalbetro.plugin.b1", pluginStatus = 1)))
        val viewModel = ApkBuildViewModel(context, Dispatchers.IO, plugins,
            SavedStateHandle(mapOf("space" to 1, "pkg" to "a.app", "pluginPkg" to "jalbetro.plugin.b1")))

        viewModel.startBuild()
        repeat(200) {
            if (viewModel.buildResultState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }

        assertEquals(ApkBuildUiState.Cleaning, viewModel.buildStatusState.value)
        assertEquals(1, viewModel.apkSpaceState.value)
        val request = plugins.findRequestInstall("jalbetro.plugin.b1")!!
        assertEquals(2, request.pluginStatus)
        assertTrue(request.pluginPath.endsWith("jalbetro.plugin.b1.apk"))
        db.close()
    }
}
