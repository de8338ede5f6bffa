package ads

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import app.data.repository.UserDataRepository
import app.plugin.VirtualAppHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterAdViewModelTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().dropLast(1).toList()
            if (method.returnType == Boolean::class.javaPrimitiveType) false else Unit
        } as T

    @Test
    fun withNoAdToBeHadTheLaunchStillGoesAhead() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes" }
        })
        val userData = recorder<UserDataRepository>()
        val ads = InterAdRepository(userData).apply { init(activity) }
        val viewModel = InterAdViewModel(ads, Dispatchers.Main, recorder<VirtualAppHelper>(), userData)
        var paused = false

        viewModel.launchVirtualAppUseCheck(activity, 2, "com.example.notes", onSetPauseFinish = { paused = true })
        shadowOf(Looper.getMainLooper()).idle()

        // Levels 3, 2 and 1 all fail to load; the app is launched without an ad.
        assertEquals(false, viewModel.isAdReady())
        assertTrue(paused)
        assertTrue(calls.toString(), "launchApp[$activity, 2, com.example.notes, false]" in calls)
        assertTrue("refreshStatus[]" in calls)
        assertTrue("setCoinBalance[0]" in calls)
    }
}
