/*
 * Backs a password-reset screen. Text fields push their values into state flows, and register and
 * sendVerifyCode check those values in a fixed order before calling the data source on a
 * coroutine. Results reach the UI through events, sendCodeState and loading. A successful code
 * request starts a one-minute countdown whose start time is kept in the SavedStateHandle, so init
 * can resume it when the ViewModel is recreated from saved state.
 */
package auth.resetpassword

import app.resources.StringIds
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crypto.RandomAlphanumeric
import app.util.StringResources
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.navigation.toRoute
import app.validation.Validators
import app.data.DataSource
import app.api.AppEmailCodeSendReq
import app.api.UserResetPwdReq

class ResetPasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val network: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val route: ResetPwdScreenRoute =
        savedStateHandle.toRoute()

    private val emailInput = MutableStateFlow("")
    val email: StateFlow<String> = emailInput
    private val verifyCodeInput = MutableStateFlow("")
    val verifyCode: StateFlow<String> = verifyCodeInput
    private val sendCodeStateInput = MutableStateFlow<ResetPwdState?>(null)
    val sendCodeState: StateFlow<ResetPwdState?> = sendCodeStateInput
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    private val passwordInput = MutableStateFlow("")
    val password: StateFlow<String> = passwordInput

    private val repasswordInput = MutableStateFlow("")
    val repassword: StateFlow<String> = repasswordInput

    /**
     * Holds only the latest result, and the UI observes it as a StateFlow, so a value equal to the
     * current one is not delivered again.
     */
    private val eventChannel = MutableStateFlow<UiResult?>(null)
    val events: StateFlow<UiResult?> = eventChannel

    /**
     * The one running countdown loop; startCountdown cancels it before launching another, so two
     * loops never write countdownState at once.
     */
    private var countdownJob: Job? = null

    /**
     * SavedStateHandle key for the wall-clock time in milliseconds at which the countdown last
     * started; it is removed when the countdown reaches zero.
     */
    private val countdownKey = "countdown_start_time"
    @JvmField
    val countdownSeconds = 60

    private val countdownState = MutableStateFlow(0)
    val countdown: StateFlow<Int> = countdownState

    private val countdownActiveState = MutableStateFlow(false)
    val countdownActive: StateFlow<Boolean> = countdownActiveState

    init {
        // Resume a countdown that was still running when the state was saved.
        val startTime = savedStateHandle.get<Long>(countdownKey)
        if (startTime != null) {
            // Counts whole seconds since the saved start, truncated: 25.9 s elapsed gives 25, so
            // 60 - 25 = 35 seconds remain.
            val elapsed = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            val remaining = countdownSeconds - elapsed
            // A start 60 s or more ago leaves remaining at zero or below, so no countdown is
            // resumed.
            if (remaining > 0) {
                startCountdown(remaining)
            }
        }
    }

    fun changeEmail(newEmail: String) {
        viewModelScope.launch {
            emailInput.emit(newEmail)
        }
    }

    fun inputPassword(password: String) {
        viewModelScope.launch {
            passwordInput.emit(password)
        }
    }

    fun inputRepassword(repassword: String) {
        viewModelScope.launch {
            repasswordInput.emit(repassword)
        }
    }

    fun register() {
        // The checks run in order, and the first failure emits one error and stops; for example, a
        // blank email with a blank password reports only the empty-email message.
        if (emailInput.value.isBlank()) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.emailEmpty)))
            return
        }

        if (!Validators.isValidEmail(emailInput.value)) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.emailInvalid)))
            return
        }

        if (passwordInput.value.isBlank()) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.passwordEmpty)))
            return
        }

        if (repasswordInput.value.isBlank()) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.repasswordEmpty)))
            return
        }

        if (!Validators.isValidPassword(passwordInput.value)) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.passwordInvalid)))
            return
        }

        if (passwordInput.value != repasswordInput.value) {
            eventChannel.tryEmit(UiResult.Error(StringResources.getString(StringIds.passwordMismatch)))
            return
        }

        // Runs on viewModelScope's default dispatcher; loading stays true until safeApiCall
        // returns.
        viewModelScope.launch {
            loadingState.value = true

            val ret =
                safeApiCall {
                    // Sends the email, the entered verification code and the new password, tagged
                    // with a fresh random request id.
                    network.fetchLocation(
                        UserResetPwdReq(
                            reqId = RandomAlphanumeric.generate(),
                            email = email.value,
                            emailCode = verifyCode.value,
                            passwordNew = passwordInput.value
                        )
                    )
                }

            loadingState.value = false
            // Only a code of 200 counts as success; any other result shows the label it carries.
            if (ret.code == 200) {
                eventChannel.tryEmit(UiResult.Success)
            } else {
                eventChannel.tryEmit(UiResult.Error(ret.label))
            }
        }
    }

    fun inputVerifyCode(verifyCode: String) {
        viewModelScope.launch {
            verifyCodeInput.emit(verifyCode)
        }
    }

    fun sendVerifyCode() {
        // Applies the same checks as register in the same order, but reports failures through
        // sendCodeState instead of events.
        if (emailInput.value.isBlank()) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.emailEmpty)))
            return
        }

        if (!Validators.isValidEmail(emailInput.value)) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.emailInvalid)))
            return
        }

        if (passwordInput.value.isBlank()) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.passwordEmpty)))
            return
        }

        if (repasswordInput.value.isBlank()) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.repasswordEmpty)))
            return
        }

        if (!Validators.isValidPassword(passwordInput.value)) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.passwordInvalid)))
            return
        }

        if (passwordInput.value != repasswordInput.value) {
            sendCodeStateInput.tryEmit(ResetPwdState.Error(StringResources.getString(StringIds.passwordMismatch)))
            return
        }

        // Runs on the injected ioDispatcher; MutableStateFlow values can be set from any thread,
        // so the writes below need no switch back.
        viewModelScope.launch(ioDispatcher) {
            loadingState.value = true

            val ret = safeApiCall {
                network.fetchDeviceStatus(
                    AppEmailCodeSendReq(
                        reqId = RandomAlphanumeric.generate(),
                        email = emailInput.value,
                    )
                )
            }

            loadingState.value = false
            // On success the state returns to Idle and the full 60-second countdown begins.
            if (ret.code == 200) {
                sendCodeStateInput.tryEmit(ResetPwdState.Idle)
                startCountdown()
            } else {
                sendCodeStateInput.tryEmit(ResetPwdState.Error(ret.label))
            }
        }
    }

    /**
     * Restarts the countdown from seconds and records the start time for init to resume from. The
     * loop clears that record when it finishes.
     */
    fun startCountdown(seconds: Int = countdownSeconds) {
        countdownJob?.cancel()

        countdownActiveState.value = true
        countdownState.value = seconds
        savedStateHandle[countdownKey] = System.currentTimeMillis()

        countdownJob =
            viewModelScope.launch {
                // Shows each value for one second: seconds = 3 shows 3, 2 and 1, then 0 after
                // about three seconds. A value of 0 or less skips the loop entirely.
                for (i in seconds downTo 1) {
                    countdownState.value = i
                    delay(1000)
                }

                countdownState.value = 0
                countdownActiveState.value = false
                // Removing the key means a later init finds no countdown to resume.
                savedStateHandle.remove<Long>(countdownKey)
            }
    }

    override fun onCleared() {
        // Stops the loop before the ViewModel goes away.
        countdownJob?.cancel()
        super.onCleared()
    }
}
