/*
 * The reset screen is either idle or showing an error message.
 */
package auth.resetpassword

/** 重置密码页面的UI状态 */
sealed class ResetPwdState {
    object Idle : ResetPwdState()

    /** 错误状态 */
    data class Error(val message: String) : ResetPwdState()
}
