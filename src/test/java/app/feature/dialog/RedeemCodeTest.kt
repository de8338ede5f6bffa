package app.feature.dialog

import account.VipLevel
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.AccountFixture
import app.account.SignUpViewModel
import app.account.await
import app.analytics.AnalyticsHelperImpl
import app.data.repository.VipViewModel
import app.datastore.UserInfoFactory
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import login.LoginOutcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** The redeem-code dialog's view model (misnamed LoginViewModel) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RedeemCodeTest {
    private val fixture = AccountFixture()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(context, Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )
    private val redeem = fixture.track(LoginViewModel(fixture.network, user, Dispatchers.IO, context))

    @After
    fun stop() = runBlocking {
        fixture.stop()
        scope.coroutineContext.job.cancelAndJoin()
    }

    private fun logIn() {
        val address = "bob@example.com"
        fixture.track(SignUpViewModel(fixture.network, SavedStateHandle())).run {
            changeEmail(address); changePassword("secret1"); changeRePassword("secret1")
            sendVerifyCode(); await(sendCodeErrorFlow)
            verifyCode(fixture.server.lastCode(address)!!); register(); await(registerErrorFlow)
        }
        fixture.track(login.LoginViewModel(fixture.network, user, Dispatchers.IO)).run {
            updateEmail(address); updatePassword("secret1"); login()
            assertEquals(LoginOutcome.Idle, await(outcome))
        }
    }

    /** Runs the main looper (the view model's scope) until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no result" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
    }

    private fun profile() = runBlocking { user.getPreferencesFlow().first() }

    private fun toastAfter(action: () -> Unit): String {
        action()
        until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aValidCodeIsConsumedAndTheGrantedVipIsStored() {
        logIn()
        fixture.server.addRedeemCode("GIFT30", 2, 30)
        redeem.setInputText("GIFT30")
        redeem.submitLogin()
        assertEquals(true, await(redeem.loginSuccessState, false))
        until { profile().vipLevel == VipLevel.VIP_LEVEL_TWO && !redeem.loadingState.value }
        assertEquals(true, profile().expireDate.toEpochMilliseconds() > System.currentTimeMillis())
    }

    @Test
    fun refusalsAreToldAndADeadSessionLogsOut() {
        assertEquals("Input is empty", toastAfter { redeem.submitLogin() })
        ShadowToast.reset()

        logIn()
        redeem.setInputText("NOPE")
        assertEquals("Invalid redeem code", toastAfter { redeem.submitLogin() })
        assertEquals(false, profile().region.isNullOrEmpty())
        ShadowToast.reset()

        // A code the server answers with a negative status (session gone) clears the local login.
        runBlocking { user.setRegion("stale-token") }
        assertEquals("Please log in again", toastAfter { redeem.submitLogin() })
        until { profile().region.isNullOrEmpty() }
        assertEquals(false, redeem.loginSuccessState.value)
    }
}
