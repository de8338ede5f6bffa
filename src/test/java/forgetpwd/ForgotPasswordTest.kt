package forgetpwd

import androidx.lifecycle.SavedStateHandle
import app.account.AccountFixture
import app.account.await
import app.api.AppEmailCodeSendReq
import app.api.RegisterRequest
import app.api.UserLoginReq
import app.flags.VerifyCodeViewModel
import app.flags.VerifyState
import auth.resetpassword.ResetPasswordViewModel
import auth.resetpassword.UiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

// Conscrypt off as in RetrofitNetworkTest: both sandboxes then build OkHttp alike in one test JVM.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ForgotPasswordTest {
    private val fixture = AccountFixture()
    private val email = "ann@example.com"

    @After
    fun stop() = fixture.stop()

    @Test
    fun forgotThenVerifyThenResetChangesThePassword() {
        runBlocking {
            fixture.network.fetchAccount(AppEmailCodeSendReq("r0", email))
            fixture.network.fetchDevice(RegisterRequest("r1", email, fixture.server.lastCode(email)!!, "secret1", "Ann"))
        }
        val forgot = fixture.track(ForgetPwdViewModel(fixture.network, Dispatchers.IO))
        forgot.updateEmail(email)
        forgot.sendCode()
        assertEquals(ForgetPwdResult.Success, await(forgot.result))

        val verify = fixture.track(VerifyCodeViewModel(SavedStateHandle(mapOf("email" to email))))
        assertEquals(email, verify.emailFlow.value)
        verify.validateCode()
        assertEquals(VerifyState.Error("Enter the code"), verify.stateFlow.value)
        verify.submitCode(fixture.server.lastCode(email)!!)
        verify.validateCode()
        assertEquals(VerifyState.NoError, verify.stateFlow.value)

        val reset = fixture.track(ResetPasswordViewModel(SavedStateHandle(), fixture.network, Dispatchers.IO))
        reset.changeEmail(email)
        reset.inputPassword("secret2")
        reset.inputRepassword("secret2")
        reset.inputVerifyCode(verify.codeFlow.value)
        reset.register()
        assertEquals(UiResult.Success, await(reset.events))
        assertEquals(401, logIn("secret1"))
        assertEquals(200, logIn("secret2"))
    }

    private fun logIn(password: String) = runBlocking { fixture.network.fetchInvoice(UserLoginReq("r2", email, password, "dev")).code }

    @Test
    fun resetRefusesMismatchedPasswordsBeforeAnyRequestAndAWrongCodeByTheServer() {
        val reset = fixture.track(ResetPasswordViewModel(SavedStateHandle(), fixture.network, Dispatchers.IO))
        reset.changeEmail(email)
        reset.inputPassword("secret2")
        reset.inputRepassword("secret3")
        reset.register()
        assertEquals(UiResult.Error("Passwords do not match"), reset.events.value)
        reset.inputRepassword("secret2")
        reset.inputVerifyCode("000000")
        reset.register()
        assertEquals(UiResult.Error("Wrong or expired verification code"), await(reset.events, reset.events.value))
    }

    @Test
    fun anUnknownOrEmptyEmailIsRefused() {
        val forgot = fixture.track(ForgetPwdViewModel(fixture.network, Dispatchers.IO))
        forgot.sendCode()
        assertEquals(ForgetPwdResult.Error("Email is required"), forgot.result.value)
        forgot.updateEmail("bob@example.com")
        forgot.sendCode()
        assertEquals(ForgetPwdResult.Error("No account for this e-mail"), await(forgot.result, forgot.result.value))
    }
}
