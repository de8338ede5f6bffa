package app.engine

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
class EngineLoaderTest {
    private val ctx: Application = ApplicationProvider.getApplicationContext()
    private val received = mutableListOf<Intent>()
    private val pkg = "com.example.notes"

    @Before
    fun startEngine() {
        // the host has the app installed, with a launcher activity
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; name = "Notes" }
        })
        shadowOf(ctx.packageManager).addActivityIfNotPresent(main)
        shadowOf(ctx.packageManager).addIntentFilterForActivity(
            main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val filter = IntentFilter().apply {
            addAction("HP_${ctx.packageName}_android.intent.action.PACKAGE_ADDED")
            addAction("HP_${ctx.packageName}_android.intent.action.PACKAGE_REMOVED")
            addDataScheme("package")
        }
        ctx.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent
            }
        }, filter, Context.RECEIVER_EXPORTED)
        runBlocking { EngineLoader.loadEngineAsync(ctx.filesDir, ctx, true) }
        EngineLoader.attach(ctx)
    }

    @After
    fun stopEngine() = EngineLoader.destroy()

    private fun exec(op: Int, vararg args: Any?) = EngineLoader.invokeEngine(op, arrayOf(*args))

    @Test
    fun installListLaunchUninstall() {
        assertEquals(listOf("1", "Install $pkg success"), exec(9, ctx.packageName, pkg, 0, 1))
        assertEquals(listOf(pkg), exec(37, 0, 1))
        assertEquals(listOf<String>(), exec(37, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val added = received.single()
        assertEquals("HP_${ctx.packageName}_android.intent.action.PACKAGE_ADDED", added.action)
        assertEquals(pkg, added.data!!.schemeSpecificPart)
        assertEquals(1, added.getIntExtra("android.intent.extra.SPACE", -1))

        val launch = exec(39, pkg, 1) as Intent
        assertEquals(pkg, launch.component!!.packageName)
        assertEquals(0, exec(56, launch, null, 1))
        assertEquals(launch.component, shadowOf(ctx).nextStartedActivity.component)

        assertEquals(true, exec(12, pkg, 1))
        assertEquals(listOf<String>(), exec(37, 0, 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("HP_${ctx.packageName}_android.intent.action.PACKAGE_REMOVED", received.last().action)
        assertEquals(1, received.last().getIntExtra("android.intent.extra.SPACE", -1))
    }

    @Test
    fun unknownPackageFails() {
        val result = exec(9, ctx.packageName, "com.example.absent", 0, 1) as List<*>
        assertEquals("-2", result[0])
        assertNull(exec(39, "com.example.absent", 1))
        assertEquals(false, exec(12, "com.example.absent", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received.isEmpty())
    }
}
