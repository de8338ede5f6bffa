package app.install.flow

import account.InstallStatus
import account.PluginInstallRequest
import account.RequestInstall
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import app.data.repository.AppRepositoryImpl
import app.data.repository.InstallRequestRepository
import app.data.repository.StoredInstallRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.PluginInstallDaoModule_ProvidePluginInstallDaoFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.info.VirtualAppInfo
import app.info.matchesQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallListsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))

    @After
    fun close() = db.close()

    private fun hostApp(pkg: String, label: String) {
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(context.packageManager).addResolveInfoForIntent(launcher,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app } })
    }

    @Test
    fun installedAppsComeFromThePackageManagerAndAreFoundByNameAndPinyin() = runBlocking {
        hostApp("com.tencent.mm", "微信")
        hostApp("org.calc", "Calculator")
        hostApp("com.android.settings", "Settings")

        // the list leaves out the blocklisted settings app; the view model then drops the host itself
        val list = SysAppCache.queryLauncherApps(context, true).filter { it.pkgName != context.packageName }
        assertEquals(setOf("com.tencent.mm", "org.calc"), list.map { it.pkgName }.toSet())
        assertEquals(listOf("org.calc"), list.filter { it.matchesQuery("calc") }.map { it.pkgName })
        assertEquals(listOf("com.tencent.mm"), list.filter { it.matchesQuery("w") }.map { it.pkgName })
        assertEquals('W', list.first { it.pkgName == "com.tencent.mm" }.pinyin[0])
    }

    // Pinyin is written without tone marks: a label is found by its plain letters, and one whose
    // pinyin starts with a vowel gets that letter as its initial.
    @Test
    fun aChineseLabelIsFoundByItsPlainPinyin() = runBlocking {
        hostApp("com.tencent.mm", "微信")
        hostApp("com.qiyi.video", "爱奇艺")

        val list = SysAppCache.queryLauncherApps(context, true)
        assertEquals(listOf("com.tencent.mm"), list.filter { it.matchesQuery("weixin") }.map { it.pkgName })
        assertEquals('A', list.first { it.pkgName == "com.qiyi.video" }.pinyin[0])
    }

    @Test
    fun pendingAndFailedRequestsAreListedOldestFirstUntilTheAppIsInstalled() = runBlocking {
        val tasks = PendingInstallFlow(requests, apps)
        requests.insertStoredInstalls(listOf(
            RequestInstall(0, "b.app", requestTime = Instant.fromEpochMilliseconds(20)),
            RequestInstall(0, "a.app", requestTime = Instant.fromEpochMilliseconds(10), status = InstallStatus.FAIL.value)))
        assertEquals(listOf("a.app", "b.app"), tasks.observePendingInstalls().first().map { it.pkg })

        // done: the app is in the space and its request reached SUCCESS
        apps.insertApps(listOf(VirtualAppInfo(0, "b.app")))
        requests.insertStoredInstalls(listOf(RequestInstall(0, "b.app", requestTime = Instant.fromEpochMilliseconds(20), status = InstallStatus.SUCCESS.value)))
        assertEquals(listOf("a.app"), tasks.observePendingInstalls().first().map { it.pkg })
    }

    @Test
    fun thePluginTaskListShowsTheHelperPluginRequestsOldestFirst() = runBlocking {
        val plugins = InstallRequestRepository(PluginInstallDaoModule_ProvidePluginInstallDaoFactory.providePluginInstallDao(db))
        plugins.insertRequestInstalls(listOf(
            PluginInstallRequest(1, "b.app", Instant.fromEpochMilliseconds(20), "jalbetro.plugin.b2", pluginStatus = 2),
            PluginInstallRequest(1, "a.app", Instant.fromEpochMilliseconds(10), "jalbetro.plugin.b1", pluginStatus = 1)))

        val list = InstallRequestFlow(plugins).observeRequests().first()
        assertEquals(listOf("jalbetro.plugin.b1" to 1, "jalbetro.plugin.b2" to 2), list.map { it.pluginPkg to it.pluginStatus })
    }
}
