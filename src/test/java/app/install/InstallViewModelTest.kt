package app.install

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.AppRepositoryImpl
import app.data.repository.StoredInstallRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.install.SystemAppListRoute.SystemAppListAction
import app.plugin.SyncManager
import app.plugin.VirtualAppManager
import app.util.AppInfo
import app.util2.Platform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adding a phone app to a space, through the system app list's view model as AppComponent builds it. */
@RunWith(RobolectricTestRunner::class)
class InstallViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)
    private val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
    private val events = mutableListOf<SystemAppListAction>()
    private val viewModel by lazy {
        AppInfo.applicationContext = context
        InstallViewModel(
            context, Dispatchers.IO, object : SyncManager { override fun syncState() = MutableStateFlow(false) },
            SavedStateHandle(mapOf("space" to 2, "isGetIcon" to false, "setName" to "")),
            VirtualAppManager(context, Dispatchers.IO, AnalyticsHelperImpl(), apps, requests), apps, requests,
        )
    }

    @After
    fun close() = db.close()

    /** A launcher app of the phone whose native code is or isn't for this device's ABI. */
    private fun phoneApp(pkg: String, sameAbi: Boolean) {
        val abi64 = Platform.is64Bit() == sameAbi
        val app = ApplicationInfo().apply {
            packageName = pkg; nonLocalizedLabel = pkg; sourceDir = "/data/app/$pkg/base.apk"; nativeLibraryDir = "/data/app/$pkg/lib/" + if (abi64) "arm64" else "arm"
        }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = app } })
    }

    private fun until(done: () -> Boolean) {
        repeat(500) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAppBuiltForTheOtherAbiAsksForAPluginAndQueuesNothing(): Unit = runBlocking {
        phoneApp("org.other", sameAbi = false)
        val watch = CoroutineScope(Dispatchers.Main).launch { viewModel.nameDialogVisibleFlow.collect {} }
        viewModel.launchPlugin(2, "org.other", "", events::add)
        until { viewModel.nameDialogVisibleFlow.value }
        assertEquals(true, viewModel.nameDialogVisibleFlow.value)
        assertEquals(emptyList<SystemAppListAction>(), events)
        assertNull(requests.findStoredInstall(2, "org.other"))
        watch.cancel()
    }
}
