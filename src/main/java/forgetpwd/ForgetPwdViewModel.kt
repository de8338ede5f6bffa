/*
 * Holds the forgot-password form state and sends a verification-code request for the entered
 * email. The screen reads email, loading and result as StateFlows and calls updateEmail, then
 * sendCode. sendCode checks the email locally, runs the request on ioDispatcher with loading set
 * around it, and maps the response code to a ForgetPwdResult.
 */
package forgetpwd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppEmailCodeSendReq
import app.crypto.RandomAlphanumeric
import app.data.DataSource
import app.resources.StringIds
import app.util.StringResources
import app.validation.isValidEmail
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall as execute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgetPwdViewModel @Inject constructor(
    private val network: DataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableEmail = MutableStateFlow("")
    private val mutableCode = MutableStateFlow("")
    val email: StateFlow<String> = mutableEmail
    val code: StateFlow<String> = mutableCode

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading
    private val mutableResult = MutableStateFlow<ForgetPwdResult?>(null)
    val result: StateFlow<ForgetPwdResult?> = mutableResult

    fun updateEmail(newEmail: String) {
        viewModelScope.launch { mutableEmail.emit(newEmail) }
    }

    fun sendCode() {
        // Blank is checked before format, so an empty or whitespace-only email gets the required
        // message rather than the invalid one; both early exits skip the request and leave loading
        // unchanged.
        if (mutableEmail.value.isBlank()) {
            mutableResult.tryEmit(
                ForgetPwdResult.Error(
                    StringResources.getString(StringIds.emailRequired)
                )
            )
            return
        }
        if (!mutableEmail.value.isValidEmail()) {
            mutableResult.tryEmit(
                ForgetPwdResult.Error(
                    StringResources.getString(StringIds.emailInvalid)
                )
            )
            return
        }
        viewModelScope.launch(ioDispatcher) {
            mutableLoading.value = true
            val result = execute {
                network.fetchDeviceStatus(
                    AppEmailCodeSendReq(
                        reqId = RandomAlphanumeric.generate(),
                        email = mutableEmail.value
                    )
                )
            }
            mutableLoading.value = false
            // Only a code of 200 counts as success; any other code, such as 404, becomes an Error
            // carrying the response label. StateFlow drops values equal to the current one, so a
            // second identical Error does not notify collectors again.
            if (result.code == 200) {
                mutableResult.tryEmit(ForgetPwdResult.Success)
            } else {
                mutableResult.tryEmit(ForgetPwdResult.Error(result.label))
            }
        }
    }
}
