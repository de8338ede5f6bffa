package app.feature.dialog

import app.api.ItemDescriptor
import app.api.UserInfoQueryReq
import app.crypto.RandomAlphanumeric
import app.plugin.DeviceInfoHelper

/**
 * 获取用户信息的请求封装类
 * 负责构建用户信息查询请求的参数并执行网络请求
 *
 * @param loginViewModel 登录视图模型，用于访问数据源
 * @param language 用户数据中的 language 值
 * @param region 用户数据中的 region 值
 */
internal class FetchUserInfoCoroutine(
    private val loginViewModel: LoginViewModel,
    private val language: String,
    private val region: String,
) {
    /**
     * 执行用户信息获取请求的方法
     *
     * @return ItemDescriptor 用户信息查询的响应结果
     */
    suspend operator fun invoke(): ItemDescriptor {
        // 构建获取用户信息请求对象，包含请求ID、用户数据和设备UUID
        val request = UserInfoQueryReq(
            RandomAlphanumeric.generate(), // 生成随机请求ID
            language,
            region,
            DeviceInfoHelper.uuid // 获取设备UUID
        )
        // 执行网络请求并返回用户信息查询结果
        return loginViewModel.network.fetchHistory(request)
    }
}
