package app.account

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.HttpClient
import app.network.HttpSelector
import app.util.AppInfo
import com.jalbetro.tools.gp.core.network.retrofit.RetrofitNetwork
import dagger.Lazy
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.Shadows.shadowOf
import server.GeekServer

/** The server stand-in on loopback and the app's RetrofitNetwork pointed at it. */
class AccountFixture {
    val server = GeekServer().start()
    val network = run {
        System.setProperty("geek.base.url", server.url)
        AppInfo.applicationContext = ApplicationProvider.getApplicationContext()
        // The device id (DeviceInfoHelper) is made from ANDROID_ID, read through Settings.System as a device forwards it; Robolectric has none.
        Settings.System.putString(AppInfo.applicationContext.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        RetrofitNetwork(HttpClient(), Lazy { HttpSelector() })
    }

    fun stop() = server.stop()
}

/** Runs the main looper until [flow] holds a value other than [old] (a view model posts results there). */
fun <T> await(flow: StateFlow<T>, old: T? = null): T {
    val end = System.currentTimeMillis() + 10_000
    while (flow.value == old || flow.value == null) {
        check(System.currentTimeMillis() < end) { "no result" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return flow.value
}
