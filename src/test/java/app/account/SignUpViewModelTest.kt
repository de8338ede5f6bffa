package app.account

import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

// Conscrypt off as in RetrofitNetworkTest: both sandboxes then build OkHttp alike in one test JVM.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SignUpViewModelTest {
    private val fixture = AccountFixture()
    private val viewModel = SignUpViewModel(fixture.network, SavedStateHandle())
    private val email = "ann@example.com"

    @After
    fun stop() = fixture.stop()

    private fun fill(code: () -> String) {
        viewModel.changeEmail(email)
        viewModel.changeNickName("Ann")
        viewModel.changePassword("secret1")
        viewModel.changeRePassword("secret1")
        viewModel.sendVerifyCode()
        await(viewModel.sendCodeErrorFlow)
        viewModel.verifyCode(code())
        viewModel.register()
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        fill { fixture.server.lastCode(email)!! + "9" }
        assertEquals(SignUpEffect.ShowError("Wrong or expired verification code"), await(viewModel.registerErrorFlow))
    }

    @Test
    fun anEmptyOrBadEmailIsRefusedBeforeAnyRequest() {
        viewModel.sendVerifyCode()
        assertEquals(SignUpState.Error("Enter your email"), viewModel.sendCodeErrorFlow.value)
        viewModel.changeEmail("ann@")
        await(viewModel.emailFlow, "")
        viewModel.sendVerifyCode()
        assertEquals(SignUpState.Error("Invalid email"), viewModel.sendCodeErrorFlow.value)
        assertNull(fixture.server.lastCode("ann@"))
    }
}
