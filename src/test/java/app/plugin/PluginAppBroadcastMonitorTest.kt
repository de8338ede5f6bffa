package app.plugin

import account.PluginInstallRequest
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.InstallRequestRepository
import app.data.repository.StoredInstallRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginAppBroadcastMonitorTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ctx)
    private val plugins = InstallRequestRepository(db.pluginInstallDao)
    private val requests = StoredInstallRepository(db.requestInstallDao)
    private val appScope = CoroutineScope(SupervisorJob())

    @After
    fun close() = db.close()

    @Test
    fun anInstalledPluginTurnsItsRequestIntoAnInstallRequest() {
        val pluginPkg = PluginAppHelper.buildPluginPackageName("com.example.game")
        runBlocking {
            plugins.insertRequestInstalls(
                listOf(PluginInstallRequest(space = 1, pkg = "com.example.game", pluginPkg = pluginPkg, is64Bit = false))
            )
        }
        PluginAppBroadcastMonitor(
            ctx, appScope, Dispatchers.IO, plugins, requests,
            AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao), AnalyticsHelperImpl()
        ).start()

        // the 32-bit helper lands on the host
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = pluginPkg
            applicationInfo = ApplicationInfo().apply { packageName = pluginPkg; nativeLibraryDir = "/data/app/lib/arm" }
        })
        ctx.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pluginPkg, null)))
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { appScope.coroutineContext[Job]!!.children.toList().joinAll() }

        assertEquals(pluginPkg, runBlocking { requests.findStoredInstall(1, "com.example.game") }!!.slave)
    }
}
