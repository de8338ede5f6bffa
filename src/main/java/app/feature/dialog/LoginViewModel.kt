/*
 * Runs a login flow. submitLogin checks the input text, reads region and language from the stored
 * user data and sends them through SubmitLoginCoroutine. On code 200 it starts loadUserInfo, which
 * fetches user info through FetchUserInfoCoroutine and stores the VIP level, nickname and user
 * state. loading turns true before the submit call and is cleared either after a failed submit or
 * when loadUserInfo gets its response. A negative code from either call clears user data and marks
 * login as needed.
 */
package app.feature.dialog

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.VipLevel
import app.api.UserInfoQueryResp
import app.data.DataSource
import app.data.repository.UserDataRepository
import app.resources.StringIds
import app.util.StringResources
import app.ui.Toaster
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall as callApiSafely
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginViewModel(
    internal val network: DataSource,
    private val userDataRepository: UserDataRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) : ViewModel() {

    internal val inputText = MutableLiveData("")
    private val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading
    private val loginSuccess = MutableStateFlow(false)
    val loginSuccessState: StateFlow<Boolean> = loginSuccess

    fun submitLogin() {
        viewModelScope.launch(ioDispatcher) {
            val inputTextStr = inputText.value
            if (inputTextStr.isNullOrBlank()) {
                Toaster.show(context, StringResources.instance.getString2(StringIds.inputEmpty))
                return@launch
            }
            // authToken holds the stored region and loginUserName the language, each empty when
            // null; they are passed in SubmitLoginCoroutine's (language, region) order.
            val authToken = userDataRepository.userData.first().region
                ?: ""
            val loginUserName = userDataRepository.userData.first().language
                ?: ""
            loading.value = true
            // SubmitLoginCoroutine reads inputText.value again when it builds the request, so the
            // text sent is whatever the field holds at that moment.
            val bizRespResult = callApiSafely { SubmitLoginCoroutine(this@LoginViewModel, loginUserName, authToken)() }
            if (bizRespResult.code == 200) {
                // loadUserInfo runs as its own job and is not awaited, so success is reported
                // before user info is stored, and loading stays true until that job clears it.
                loadUserInfo(context)
                loginSuccess.value = true
                Toaster.show(context, StringResources.instance.getString2(StringIds.submitSuccess))
                return@launch
            }
            loading.value = false
            // 返回码为负时清除本地用户数据
            if (bizRespResult.code < 0) {
                userDataRepository.clearUserData()
                userDataRepository.setNeedLogin(true)
            }
            Toaster.show(context, bizRespResult.label)
        }
    }

    /**
     * StateFlow skips equal values, so the flag must return to false before a later success can
     * emit true again.
     */
    fun resetLoginSuccess() {
        loginSuccess.value = false
    }

    fun setInputText(inputText: String) {
        this.inputText.value = inputText
    }

    fun loadUserInfo(context: Context): Job {
        return viewModelScope.launch {
            val region = userDataRepository.userData.first().region
                ?: ""
            val language = userDataRepository.userData.first().language
                ?: ""
            val bizRespResult = callApiSafely { FetchUserInfoCoroutine(this@LoginViewModel, language, region)() }
            loading.value = false
            // A code of 0 or above that is not 200 only shows the label, leaving stored data
            // intact.
            if (bizRespResult.code != 200) {
                if (bizRespResult.code < 0) {
                    userDataRepository.clearUserData()
                    userDataRepository.setNeedLogin(true)
                }
                Toaster.show(context, bizRespResult.label)
                return@launch
            }
            val userInfo = (bizRespResult as UserInfoQueryResp).result
            userDataRepository.updateVip(VipLevel.fromValue(userInfo.vipLevel), userInfo.vipExpireDate)
            userDataRepository.setNickname(userInfo.nickname)
            userDataRepository.setUserState(userInfo.userState)
        }
    }
}
