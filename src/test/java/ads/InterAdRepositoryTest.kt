package ads

import android.app.Activity
import android.os.Looper
import app.data.repository.UserDataRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterAdRepositoryTest {
    private var launchesCounted = 0
    private val userData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
        if (method.name == "refreshStatus") launchesCounted++
        Unit
    } as UserDataRepository

    @Test
    fun whenNoLevelLoadsTheCallerIsToldDismissedAndGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = InterAdRepository(userData)
        ads.init(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val states = mutableListOf<AdState>()
        ads.showBestAd { states += it }
        shadowOf(Looper.getMainLooper()).idle()

        // Levels 3, 2 and 1 are tried in turn; when the last fails the caller is let go.
        assertEquals(null, ads.findBestAd())
        assertEquals(List(3) { listOf("Loading", "Error") }.flatten() + "Dismissed", states.map { it::class.simpleName })
        assertEquals(1, launchesCounted)
    }
}
