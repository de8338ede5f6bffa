package app.userprefs

import account.VipLevel
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsHelperImpl
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserDataStoreTest {
    private var scope = CoroutineScope(Dispatchers.IO + Job())

    /** The store as the Hilt graph builds it: one DataStore on user_info.pb per process. */
    private fun open() = UserPreferencesRepository(
        UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, scope, UserModelAdapter())
    )

    private suspend fun restart(): UserPreferencesRepository {
        scope.coroutineContext.job.cancelAndJoin()
        scope = CoroutineScope(Dispatchers.IO + Job())
        return open()
    }

    @After
    fun close() = runBlocking { scope.coroutineContext.job.cancelAndJoin() }

    @Test
    fun flagsAndLoginSurviveARestartAndLogoutClearsOnlyTheLogin() = runBlocking {
        val before = VipViewModel(open(), AnalyticsHelperImpl())
        before.setVipStatus(1, true)
        before.setAutoRenew(true)
        before.setPhoneNumber("u1")
        before.setRegion("tok")
        before.setSubscription(VipLevel.VIP_LEVEL_ONE, Clock.System.now() + 1.days)

        val user = VipViewModel(restart(), AnalyticsHelperImpl())
        val profile = user.getPreferencesFlow().first()
        assertTrue(profile.isPrivacyFlag && profile.isGuideFlag)
        assertEquals(1, profile.accountId)
        assertEquals("tok", profile.language)
        assertEquals("u1", user.getAccountId())
        assertFalse(user.checkVipActive())
        assertFalse(user.getVipActiveFlow().first { it == false })

        user.resetPreferences()
        assertEquals("", user.getAccountId())
        assertTrue(user.checkVipActive())
        assertTrue(user.getHasValueFlow().first { it })
        assertTrue(restart().data.first().isPrivacyFlag)
    }

    @Test
    fun vipRunsOutWithoutUserOrLevelOrTime() = runBlocking {
        val prefs = open()
        val later = Clock.System.now() + 1.days
        prefs.setVipStatus(VipLevel.VIP_LEVEL_ONE, later)
        assertTrue("no user id", prefs.isVipExpired())

        prefs.setUserId("u1")
        assertFalse(prefs.isVipExpired())
        prefs.setVipStatus(VipLevel.VIP_LEVEL_ZERO, later)
        assertTrue("level zero", prefs.isVipExpired())
        prefs.setVipStatus(VipLevel.VIP_LEVEL_ONE, Clock.System.now() - 1.days)
        assertTrue("past expiry", prefs.isVipExpired())
    }
}
