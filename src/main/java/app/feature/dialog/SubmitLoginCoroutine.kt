package app.feature.dialog

import app.api.AppRedeemCodeConsumeReq
import app.api.ItemDescriptor
import app.crypto.RandomAlphanumeric

/**
 * 提交输入内容的请求封装类
 * 负责构建请求参数并执行网络请求
 *
 * @param loginViewModel 登录视图模型，用于获取输入框文本和数据源
 * @param language 用户数据中的 language 值
 * @param region 用户数据中的 region 值
 */
internal class SubmitLoginCoroutine(
    private val loginViewModel: LoginViewModel,
    private val language: String,
    private val region: String
) {
    /**
     * 执行请求的方法
     *
     * @return ItemDescriptor 请求的响应结果
     */
    suspend operator fun invoke(): ItemDescriptor {
        // 构建请求对象，包含随机请求ID、用户数据和输入框内容
        val request = AppRedeemCodeConsumeReq(
            RandomAlphanumeric.generate(), // 生成随机请求ID
            language,
            loginViewModel.inputText.value!!, // 输入框内容
            region
        )
        // 执行网络请求并返回结果
        return loginViewModel.network.fetchLimits(request)
    }
}
