package login

import account.VipLevel
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.account.AccountFixture
import app.account.SignUpEffect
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginViewModelTest {
    private val fixture = AccountFixture()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(ApplicationProvider.getApplicationContext(), Dispatchers.IO, scope, UserModelAdapter())),
        AnalyticsHelperImpl()
    )
    private val address = "ann@example.com"

    @After
    fun stop() = runBlocking {
        fixture.stop()
        scope.coroutineContext.job.cancelAndJoin()
    }

    private fun signUp() = SignUpViewModel(fixture.network, SavedStateHandle()).run {
        changeEmail(address)
        changePassword("secret1")
        changeRePassword("secret1")
        sendVerifyCode()
        await(sendCodeErrorFlow)
        verifyCode(fixture.server.lastCode(address)!!)
        register()
        assertEquals(SignUpEffect.Dismissed, await(registerErrorFlow))
    }

    private fun logIn(password: String) = LoginViewModel(fixture.network, user, Dispatchers.IO).run {
        updateEmail(address)
        updatePassword(password)
        login()
        await(outcome)
    }

    @Test
    fun signUpWithTheEmailedCodeThenLogInStoresTheProfile() = runBlocking {
        signUp()
        assertEquals(LoginOutcome.Idle, logIn("secret1"))
        val profile = user.getPreferencesFlow().first()
        assertEquals(address, profile.token)
        assertTrue(profile.region!!.isNotEmpty() && profile.language!!.isNotEmpty())
        assertEquals(VipLevel.VIP_LEVEL_ZERO, profile.vipLevel)
        assertEquals(false, user.getHasValueFlow().first { !it })
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessageAndStoresNothing() = runBlocking {
        signUp()
        assertEquals(LoginOutcome.Error("Wrong e-mail or password"), logIn("secret2"))
        assertEquals("", user.getPreferencesFlow().first().region.orEmpty())
    }
}
