package app.plugin

import account.InstallStatus
import account.RequestInstall
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.SpaceRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.engine.EngineLoader
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualAppManagerTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ctx)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val requests = StoredInstallRepository(db.requestInstallDao)
    private val analytics = AnalyticsHelperImpl()
    private val appScope = CoroutineScope(SupervisorJob())
    private val helper: VirtualAppHelper = VirtualAppManager(ctx, Dispatchers.IO, analytics, apps, requests)

    private fun hostApp(pkg: String, label: String, apk: String? = null) =
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk
            }
        })

    /** Delivers the engine's broadcasts and waits for the monitor's database work. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { appScope.coroutineContext[Job]!!.children.toList().joinAll() }
    }

    @Before
    fun start() {
        hostApp("com.example.notes", "Notes")
        val main = ComponentName("com.example.notes", "com.example.notes.Main")
        shadowOf(ctx.packageManager).addActivityIfNotPresent(main)
        shadowOf(ctx.packageManager).addIntentFilterForActivity(
            main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        runBlocking { EngineLoader.loadEngineAsync(ctx.filesDir, ctx, true) }
        EngineLoader.attach(ctx)
        VirtualAppBroadcastMonitor(
            ctx, appScope, Dispatchers.IO, apps, requests, SpaceRepositoryImpl(db.spaceInfoDao), analytics
        ).start()
        runBlocking { helper.initialize() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        EngineLoader.destroy()
        db.close()
    }

    @Test
    fun installRecordsTheAppAndUninstallRemovesIt() {
        assertTrue(runBlocking { helper.isReady.first() })

        assertTrue(runBlocking { helper.install("", 1, "com.example.notes") })
        settle()
        val row = runBlocking { apps.getApp(1, "com.example.notes") }!!
        assertEquals(InstallStatus.SUCCESS.value, row.status)
        assertEquals("Notes", row.label)
        assertEquals(ctx.packageName, row.slave)
        assertEquals(listOf("com.example.notes"), runBlocking { helper.getPackageList(1) })

        runBlocking { helper.launchApp(ctx, 1, "com.example.notes", false) }
        assertEquals("com.example.notes", shadowOf(ctx).nextStartedActivity.component!!.packageName)
        assertTrue(runBlocking { apps.getApp(1, "com.example.notes") }!!.launched)

        runBlocking { helper.removePackage(1, "com.example.notes") }
        settle()
        assertNull(runBlocking { apps.getApp(1, "com.example.notes") })
    }

    @Test
    fun installResultCodesReachTheCaller() {
        // already in the space: still installed, and a missing row is recorded again
        assertTrue(runBlocking { helper.install("", 1, "com.example.notes") })
        settle()
        runBlocking { apps.deleteApps(listOf(apps.getApp(1, "com.example.notes")!!)) }
        assertTrue(runBlocking { helper.install("", 1, "com.example.notes") })
        settle()
        assertEquals(InstallStatus.SUCCESS.value, runBlocking { apps.getApp(1, "com.example.notes") }!!.status)

        // native code for no ABI of this device, and a package the host lacks: the request is marked
        val apk = File(ctx.cacheDir, "native.apk")
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("lib/mips/libx.so")); it.closeEntry() }
        hostApp("com.example.native", "Native", apk.path)
        runBlocking {
            requests.insertStoredInstalls(listOf(RequestInstall(2, "com.example.native"), RequestInstall(2, "com.example.absent")))
            assertFalse(helper.install("", 2, "com.example.native"))
            assertFalse(helper.install("", 2, "com.example.absent"))
            assertEquals(InstallStatus.FAIL_ABI_NOT_MATCH.value, requests.findStoredInstall(2, "com.example.native")!!.status)
            assertEquals(InstallStatus.FAIL.value, requests.findStoredInstall(2, "com.example.absent")!!.status)
        }
        settle()
        assertNull(runBlocking { apps.getApp(2, "com.example.native") })
    }
}
