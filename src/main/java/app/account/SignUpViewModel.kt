/*
 * Holds the sign-up form state and runs two network flows: sending an email verification code and
 * submitting the registration. Text input arrives through the change methods and verifyCode, which
 * write private MutableStateFlows that the UI observes read-only. register and sendVerifyCode
 * check their inputs in a fixed order and report the first failure on their own error flow. When
 * the checks pass, they call DataSource inside viewModelScope and toggle the shared loading flag.
 * A successful code send starts a resend countdown whose start time is stored in SavedStateHandle,
 * so init can resume it when the ViewModel is created again.
 */
package app.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppEmailCodeSendReq
import app.api.RegisterRequest
import app.crypto.RandomAlphanumeric
import app.data.DataSource
import app.resources.StringIds
import app.util.StringResources
import app.validation.Validators
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 注册页面 ViewModel，管理注册流程的UI状态
 */
class SignUpViewModel(
    private val network: DataSource,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * 倒计时总时长（秒）
     */
    val COUNTDOWN_SECONDS = 60

    /**
     * 倒计时开始时间的 SavedStateHandle 键名
     */
    private val COUNTDOWN_START_KEY = "countdown_start_time"

    /**
     * 倒计时计时器任务
     */
    private var countdownJob: Job? = null

    /**
     * 用户输入的邮箱地址
     */
    private val _email = MutableStateFlow("")

    /**
     * 用户输入的密码
     */
    private val _password = MutableStateFlow("")

    /**
     * 用户输入的昵称
     */
    private val _nickName = MutableStateFlow("")

    /**
     * 用户输入的验证码
     */
    private val _verifyCode = MutableStateFlow("")

    /**
     * 用户再次输入的密码（确认密码）
     */
    private val _rePassword = MutableStateFlow("")

    /**
     * 注册错误信息流，包含验证失败时的提示信息或注册成功的事件
     */
    private val _registerError = MutableStateFlow<SignUpEffect?>(null)

    /**
     * 发送验证码错误状态流，包含发送验证码失败时的错误信息
     */
    private val _sendCodeError = MutableStateFlow<SignUpState?>(null)

    /**
     * 加载状态流，表示注册是否正在进行中
     */
    private val _loading = MutableStateFlow(false)

    /**
     * 剩余秒数，供 UI 展示
     */
    private val _remainingSeconds = MutableStateFlow(0)

    /**
     * 是否正在倒计时
     */
    private val _countdownRunning = MutableStateFlow(false)

    /**
     * 公开的 StateFlow 供 UI 层观察
     */
    val emailFlow: StateFlow<String> = _email
    /**
     * Each public flow is the same object as its private MutableStateFlow, typed as StateFlow so
     * callers can read and collect it but cannot assign to it.
     */
    val passwordFlow: StateFlow<String> = _password
    val nickNameFlow: StateFlow<String> = _nickName
    val verifyCodeFlow: StateFlow<String> = _verifyCode
    val rePasswordFlow: StateFlow<String> = _rePassword
    val registerErrorFlow: StateFlow<SignUpEffect?> = _registerError
    val sendCodeErrorFlow: StateFlow<SignUpState?> = _sendCodeError
    val loadingFlow: StateFlow<Boolean> = _loading
    val remainingSecondsFlow: StateFlow<Int> = _remainingSeconds
    val countdownRunningFlow: StateFlow<Boolean> = _countdownRunning

    init {
        // 恢复倒计时：如果有未完成的倒计时，根据当前时间和开始时间计算剩余秒数
        val savedStartTime = savedStateHandle.get<Long>(COUNTDOWN_START_KEY)
        if (savedStartTime != null) {
            // Integer division truncates: a start saved 25.9 s ago gives elapsed 25 and remaining
            // 35, so startCountdown(35) runs.
            val elapsed = ((System.currentTimeMillis() - savedStartTime) / 1000).toInt()
            val remaining = COUNTDOWN_SECONDS - elapsed
            // Once 60 or more seconds have passed, remaining is zero or negative and no countdown
            // is started.
            if (remaining > 0) {
                startCountdown(remaining)
            }
        }
    }

    /**
     * 启动倒计时协程
     */
    private fun startCountdown(startSeconds: Int = COUNTDOWN_SECONDS) {
        // Cancels any running loop first so two coroutines never write the remaining seconds at
        // the same time.
        countdownJob?.cancel()
        _countdownRunning.value = true
        _remainingSeconds.value = startSeconds
        // 记录倒计时开始时间
        savedStateHandle[COUNTDOWN_START_KEY] = System.currentTimeMillis()
        countdownJob = viewModelScope.launch {
            // The loop shows startSeconds first and reaches 1 after startSeconds minus one delays.
            // One more delay passes before the value becomes 0, so for 60 the UI sees 60 down to
            // 1, then 0 about 60 s after the start.
            for (i in startSeconds downTo 1) {
                _remainingSeconds.value = i
                kotlinx.coroutines.delay(1000)
            }
            // Only a loop that runs to its end clears the running flag and removes the saved start
            // time. A cancelled job leaves both as they were.
            _remainingSeconds.value = 0
            _countdownRunning.value = false
            savedStateHandle.remove<Long>(COUNTDOWN_START_KEY)
        }
    }

    /**
     * 更新邮箱地址
     * @param newEmail 新的邮箱地址
     */
    fun changeEmail(newEmail: String) {
        // emit on a MutableStateFlow does not suspend and only sets the value; the other change
        // methods and verifyCode follow the same pattern.
        viewModelScope.launch { _email.emit(newEmail) }
    }

    /**
     * 更新昵称
     * @param nickName 新的昵称
     */
    fun changeNickName(nickName: String) {
        viewModelScope.launch { _nickName.emit(nickName) }
    }

    /**
     * 更新密码
     * @param password 新的密码
     */
    fun changePassword(password: String) {
        viewModelScope.launch { _password.emit(password) }
    }

    /**
     * 更新再次输入的密码
     * @param rePassword 再次输入的密码
     */
    fun changeRePassword(rePassword: String) {
        viewModelScope.launch { _rePassword.emit(rePassword) }
    }

    /**
     * 执行注册操作
     * 先对用户输入进行本地验证，通过后发起注册请求
     */
    fun register() {
        // 验证码不能为空
        if (_verifyCode.value.isBlank()) {
            // The checks run in this order and return at the first failure, so only one message is
            // shown. tryEmit on a MutableStateFlow always succeeds and replaces the previous
            // effect, and a value equal to the current one is not delivered again.
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.verifyCodeEmpty)))
            return
        }

        // 邮箱不能为空
        if (_email.value.isBlank()) {
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.emailEmpty)))
            return
        }

        // 密码不能为空
        if (_password.value.isBlank()) {
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.passwordEmpty)))
            return
        }

        // 确认密码不能为空
        if (_rePassword.value.isBlank()) {
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.rePasswordEmpty)))
            return
        }

        // 验证邮箱格式
        if (!Validators.isValidEmail(_email.value)) {
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.emailInvalid)))
            return
        }

        // 验证密码格式
        if (!Validators.isValidPassword(_password.value)) {
            // Password format is checked before the match check, so a badly formed password is
            // reported even when the two entries also differ.
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.passwordInvalid)))
            return
        }

        // 验证两次密码是否一致
        if (_password.value != _rePassword.value) {
            _registerError.tryEmit(SignUpEffect.ShowError(StringResources.getString(StringIds.passwordMismatch)))
            return
        }

        // 发起异步注册请求
        viewModelScope.launch {
            // The loading flag is shared with sendVerifyCode, so when both requests overlap, the
            // first one to finish clears it.
            _loading.value = true

            // 调用网络请求进行注册
            val resp = safeApiCall {
                // The request fields are read from the flows when the request is built, and
                // RandomAlphanumeric.generate() is called on every attempt, so each tap sends a
                // new idempotencyKey.
                network.fetchDevice(
                    RegisterRequest(
                        idempotencyKey = RandomAlphanumeric.generate(),
                        email = _email.value,
                        verifyCode = _verifyCode.value,
                        password = _password.value,
                        nickName = _nickName.value
                    )
                )
            }

            // The flag is cleared after the call returns, for success and failure alike.
            _loading.value = false

            // Only code 200 counts as success and emits Dismissed; any other code shows resp.label
            // as the message.
            if (resp.code == 200) {
                _registerError.tryEmit(SignUpEffect.Dismissed)
            } else {
                _registerError.tryEmit(SignUpEffect.ShowError(resp.label))
            }
        }
    }

    /**
     * 更新验证码
     * @param verifyCode 新的验证码
     */
    fun verifyCode(verifyCode: String) {
        viewModelScope.launch { _verifyCode.emit(verifyCode) }
    }

    /**
     * 发送邮箱验证码
     * 先验证邮箱格式的合法性，通过后发起发送验证码请求
     */
    fun sendVerifyCode() {
        // 邮箱不能为空
        if (_email.value.isBlank()) {
            // Send-code errors go to a separate flow from register errors and are wrapped as
            // SignUpState.Error, with the same empty-then-format order of checks.
            _sendCodeError.tryEmit(SignUpState.Error(StringResources.getString(StringIds.emailEmpty)))
            return
        }

        // 验证邮箱格式
        if (!Validators.isValidEmail(_email.value)) {
            _sendCodeError.tryEmit(SignUpState.Error(StringResources.getString(StringIds.emailInvalid)))
            return
        }

        // 发起异步发送验证码请求
        viewModelScope.launch {
            _loading.value = true

            val resp = safeApiCall {
                network.fetchAccount(
                    AppEmailCodeSendReq(
                        reqId = RandomAlphanumeric.generate(),
                        email = _email.value
                    )
                )
            }

            _loading.value = false

            // On success the error state returns to Idle and a full 60-second countdown starts,
            // replacing any countdown that was already running.
            if (resp.code == 200) {
                _sendCodeError.tryEmit(SignUpState.Idle)
                startCountdown()
            } else {
                _sendCodeError.tryEmit(SignUpState.Error(resp.label))
            }
        }
    }

    /**
     * Stops the countdown job when the ViewModel is cleared; the saved start time stays in
     * SavedStateHandle.
     */
    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }
}
