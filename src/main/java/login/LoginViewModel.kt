/*
 * Holds the login form state and performs the login request, exposing everything to the screen as
 * StateFlows. Edits go through updateEmail and updatePassword, canSubmit recomputes from both, and
 * login reads the current values to build the request. A non-200 code publishes an Error carrying
 * the response label. Otherwise the returned account data is written to the repository and Idle is
 * published. isLoading is true only while the network call runs.
 */
package login

import account.VipLevel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.crypto.RandomAlphanumeric
import app.api.UserLoginResp as AppUserLoginResp
import app.api.UserLoginReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.data.DataSource
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall as Proxy
import app.plugin.DeviceInfoHelper
import app.data.repository.UserDataRepository
import app.validation.Validators

class LoginViewModel(
    private val network: DataSource,
    private val userDataRepository: UserDataRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email

    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Stays null until the first login attempt completes. Because a StateFlow skips a value equal
     * to its current one, two failures with the same message notify collectors only once.
     */
    private val _outcome = MutableStateFlow<LoginOutcome?>(null)
    val outcome: StateFlow<LoginOutcome?> = _outcome

    // true only while both fields are filled in and pass validation
    val canSubmit = combine(email, password) { email, password ->
        email.isNotBlank() && password.isNotBlank() &&
                Validators.isValidEmail(email) &&
                Validators.isValidPassword(password)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    fun updateEmail(newEmail: String) {
        viewModelScope.launch {
            _email.emit(newEmail)
        }
    }

    fun updatePassword(newPassword: String) {
        viewModelScope.launch {
            _password.emit(newPassword)
        }
    }

    /**
     * Runs on ioDispatcher; the returned Job lets callers wait for or cancel the attempt.
     */
    fun login() = viewModelScope.launch(ioDispatcher) {
        _isLoading.value = true
        val res = Proxy {
            network.fetchInvoice(
                UserLoginReq(
                    reqId = RandomAlphanumeric.generate(),
                    email = _email.value,
                    password = _password.value,
                    deviceId = DeviceInfoHelper.uuid
                )
            )
        }
        _isLoading.value = false
        if (res.code != 200) {
            _outcome.tryEmit(LoginOutcome.Error(res.label))
            return@launch
        }
        // Only a 200 response reaches here; if it is not an AppUserLoginResp, the cast throws
        // ClassCastException.
        res as AppUserLoginResp
        userDataRepository.setSubscription(
            VipLevel.fromValue(res.result.vipLevel),
            res.result.vipExpireDate
        )

        // Reads the email again after the call, so an edit made during the request is the value
        // that gets stored.
        userDataRepository.setDisplayName(email.value)
        userDataRepository.setPhoneNumber(res.result.userId)
        userDataRepository.setRegion(res.result.tokenStr)

        _outcome.tryEmit(LoginOutcome.Idle)
    }

}
