package app.feature.dialog

import account.SpaceInfo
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
import app.info.SystemAppInfo
import app.plugin.VirtualAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web-link dialog's view model as AppComponent builds it, over the engine stand-in and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class WebLinkViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(context)
    private val spaces = SpaceRepositoryImpl(db.spaceInfoDao)
    private val helper = VirtualAppManager(context, Dispatchers.IO, AnalyticsHelperImpl(),
        AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao), StoredInstallRepository(db.requestInstallDao))

    @After
    fun stop() {
        EngineLoader.destroy()
        db.close()
    }

    private fun check(viewModel: WebLinkViewModel, link: String): List<SystemAppInfo> {
        var found: List<SystemAppInfo>? = null
        viewModel.setInputText(link)
        viewModel.goAndCheckLink(context) { found = it }
        repeat(300) { if (found == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        return found!!
    }

    @Test
    fun aLinkFindsTheClonedAppsThatOpenItOutsideLockedSpaces() = runBlocking {
        val pkg = "org.example.browser"
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Browser" }
        })
        val page = ComponentName(pkg, "$pkg.Page")
        shadowOf(context.packageManager).addActivityIfNotPresent(page)
        shadowOf(context.packageManager).addIntentFilterForActivity(page,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        EngineLoader.loadEngineAsync(context.filesDir, context, true)
        EngineLoader.attach(context)
        helper.markReady()
        helper.installApp(null, 2, pkg)
        helper.installApp(null, 3, pkg)
        spaces.insertSpaces(listOf(SpaceInfo(2), SpaceInfo(3, locked = true, pwd = "1234")))
        val viewModel = WebLinkViewModel(helper, spaces)

        assertEquals(listOf(pkg to 2), check(viewModel, "https://example.org/a").map { it.pkgName to it.userId })
        assertEquals(emptyList<SystemAppInfo>(), check(viewModel, " "))
    }
}
