package app.billing

import account.VipLevel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.AppGoogleOrderConsumeReq
import app.api.AppGoogleOrderConsumeResp
import app.api.AppGoogleOrderCreateReq
import app.api.AppGoogleOrderCreateResp
import app.api.AppGoogleProductListQueryReq
import app.api.AppGoogleProductListQueryResp
import app.api.UserInfoQueryReq
import app.api.UserInfoQueryResp
import app.crypto.RandomAlphanumeric
import app.data.DataSource
import app.data.repository.GoogleOrderRepository
import app.data.repository.UserDataRepository
import app.info.GoogleOrderEntity
import app.plugin.DeviceInfoHelper
import app.purchase.PurchaseValidator
import app.resources.StringIds
import app.util.ToastUtil as Toaster
import app.util.StringResources
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qi.ProductIds
import java.util.Locale

/**
 * 支付视图模型
 * 主要功能：
 * 1. 处理商品列表的获取和展示
 * 2. 管理用户购买流程，包括订单创建、支付验证和消费确认
 * 3. 维护用户VIP信息
 * 4. 处理错误和状态更新
 * 5. 将Google Play商品按商品ID前缀分组
 */
class BillingViewModel(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val network: DataSource,
    private val userDataRepository: UserDataRepository,
    private val googleOrderRespository: GoogleOrderRepository
) : ViewModel() {

    // 加载状态流
    private val _loading = MutableStateFlow(false)
    /**
     * Set true by acknowledgeOrder and createOrder and cleared once their calls finish;
     * loadUserInfo only ever clears it.
     */
    private val loading: StateFlow<Boolean> = _loading

    // 订单号流（创建订单成功后写入）
    private val _error = MutableStateFlow("")
    /**
     * An empty string means no order id; clearing it lets a later identical id be emitted again,
     * since StateFlow drops equal values.
     */
    private val error: StateFlow<String> = _error

    // 下单用户ID流（创建订单成功后写入）
    private val _infoMessage = MutableStateFlow("")
    private val infoMessage: StateFlow<String> = _infoMessage

    // 用户信息状态流
    private val _userInfo = MutableStateFlow(UserInfoState.Idle)
    private val userInfo: StateFlow<UserInfoState> = _userInfo.asStateFlow()

    // 商品列表流（商品ID列表）
    private val _productList = MutableStateFlow<List<String>?>(null)
    private val productList: StateFlow<List<String>?> = _productList.asStateFlow()

    // 从用户信息仓库获取VIP等级流
    private val vipFlow = userDataRepository.getPreferencesFlow()
        .map { it.vipLevel }

    // 按商品ID前缀分组的商品列表流
    private val _groupedProducts = MutableStateFlow<Map<String, List<ProductDetails>>?>(null)
    /**
     * Stays null until groupProducts runs, so observers can tell "not grouped yet" from an empty
     * map.
     */
    private var groupedProducts: StateFlow<Map<String, List<ProductDetails>>?> = _groupedProducts

    // 待处理的购买交易列表
    private var pendingPurchases = mutableListOf<Purchase>()

    /**
     * 初始化视图模型
     * 在创建时立即获取商品列表
     */
    init {
        // Runs on the viewModelScope dispatcher, not ioDispatcher.
        viewModelScope.launch {
            fetchProductList()
        }
    }

    /**
     * 获取VIP等级流
     * @return VIP等级流
     */
    fun getPendingPurchases() = vipFlow

    /**
     * 获取下单用户ID流
     * @return 下单用户ID流
     */
    fun getInfoMessage() = infoMessage

    /**
     * 获取按商品ID前缀分组的商品列表流
     * @return 分组后的商品列表流
     */
    fun getGroupedProducts() = groupedProducts

    /**
     * 清除订单号
     */
    fun clearError() {
        _error.update { "" }
    }

    /**
     * 将Google Play商品按商品ID前缀分组
     *
     * @param newList 从Google Play获取的商品列表
     */
    fun groupProducts(newList: List<ProductDetails>) {
        // An empty input publishes an empty map at once, without launching a coroutine.
        if (newList.isEmpty()) {
            _groupedProducts.update { emptyMap() }
            return
        }

        viewModelScope.launch {
            val grouped = mutableMapOf<String, MutableList<ProductDetails>>()

            // 初始化分组
            ProductIds.get().forEach { prefix ->
                grouped[prefix] = mutableListOf()

                // 根据产品ID前缀对产品进行分组
                newList.forEach { product ->
                    if (product.productId.contains(prefix.lowercase(Locale.getDefault()))) {
                        // The key was inserted just above, so the non-null assertion cannot fail.
                        grouped[prefix]!!.add(product)
                    }
                }
            }

            // 移除空分组
            _groupedProducts.update {
                // Groups with no products are dropped; the map keeps the order of
                // ProductIds.get().
                grouped
                    .filterValues { it.isNotEmpty() }
            }
        }
    }

    /**
     * 加载用户信息
     * 获取并更新用户VIP信息、昵称和状态
     */
    fun loadUserInfo() {
        viewModelScope.launch(ioDispatcher) {
            // Missing profile values are sent as empty strings.
            val userId = userDataRepository.getPreferencesFlow().first().region ?: ""
            val location = userDataRepository.getPreferencesFlow().first().language ?: ""

            // 使用API工具类安全调用API
            val result = safeApiCall {
                network.fetchHistory(
                    UserInfoQueryReq(
                        reqId = RandomAlphanumeric.generate(),
                        tokenStr = location,
                        userId = userId,
                        deviceId = DeviceInfoHelper.uuid
                    )
                )
            }
            // Ends the loading state that acknowledgeOrder left set on its success path, whatever
            // this call returns.
            _loading.value = false
            if (result.code == 200) {
                val orders = (result as UserInfoQueryResp).result

                // 如果VIP到期时间延长，显示提示
                val currentExpiry = userDataRepository.getPreferencesFlow().first().expireDate
                // Compared before updateVip overwrites the local expiry, so the toast appears only
                // when the server date is strictly later.
                if (currentExpiry < orders.vipExpireDate) {
                    Toaster.show(context, StringResources.instance.getString(StringIds.stringS3))
                }

                // 更新本地VIP信息
                userDataRepository.setSubscription(
                    VipLevel.fromValue(orders.vipLevel), orders.vipExpireDate
                )
                userDataRepository.setNickname(orders.nickname)
                userDataRepository.setVipLevel(orders.userState)
            } else {
                // A negative code is handled as a session failure: the session is refreshed and a
                // login is requested, and the toast is shown for every non-200 code.
                if (result.code < 0) {
                    userDataRepository.resetPreferences()
                    userDataRepository.setVipActiveState(true)
                }
                Toaster.show(context, result.label)
            }
        }
    }

    /**
     * 验证购买
     *
     * @param purchase Google Play购买对象
     */
    fun verifyPurchase(purchase: Purchase) {
        viewModelScope.launch {
            val userId = userDataRepository.getPreferencesFlow().first().region ?: ""
            try {
                // 获取订单ID
                val orderId = purchase.orderId!!

                // 获取账户标识符
                val accountIdentifiers = purchase.accountIdentifiers
                val accountId = accountIdentifiers?.obfuscatedAccountId
                val profileId = accountIdentifiers?.obfuscatedProfileId

                val packageName = context.packageName
                val sku = purchase.skus[0]

                // 检查本地是否已有此订单记录
                val existingOrder = googleOrderRespository.findOrder(orderId)
                // A known order is acknowledged only if it is unconsumed, belongs to the current
                // user and has both identifiers; otherwise it is skipped and not retried in this
                // pass.
                if (existingOrder != null) {
                    // 检查订单状态
                    if (existingOrder.consumeState == 0) {
                        // 只有当用户ID匹配且账户标识齐全时才确认订单
                        if (existingOrder.userId == userId &&
                            accountIdentifiers != null && accountId != null && profileId != null
                        ) {
                            // accountId becomes the request userId and profileId its orderId.
                            acknowledgeOrder(packageName, sku, accountId, profileId, purchase.purchaseToken, orderId)
                        } else {
                            // 条件不满足，处理下一个购买
                            processNextPurchase()
                        }
                    } else {
                        // 订单已消费，处理下一个购买
                        processNextPurchase()
                    }
                } else {
                    // 没有找到订单记录，创建新的订单记录
                    if (accountIdentifiers != null && accountId != null && profileId != null) {
                        // Saved with consumeState 0 before acknowledging, so if acknowledgement
                        // fails, the next pass finds the record and takes the existing-order
                        // branch.
                        val newOrder = GoogleOrderEntity(
                            uuid = DeviceInfoHelper.uuid,
                            packageName = packageName,
                            sku = sku,
                            userId = userId,
                            orderId = orderId,
                            purchaseToken = purchase.purchaseToken,
                            consumeState = 0,
                            orderTime = purchase.purchaseTime
                        )

                        // 保存订单信息
                        googleOrderRespository.insertOrder(newOrder)

                        // 确认订单
                        acknowledgeOrder(packageName, sku, accountId, profileId, purchase.purchaseToken, orderId)
                    } else {
                        // 账户标识不全，处理下一个购买
                        processNextPurchase()
                    }
                }
            } catch (e: Exception) {
                // 异常处理，继续处理下一个购买
                processNextPurchase()
            }
        }
    }

    /**
     * 处理下一个待处理的购买
     */
    fun processNextPurchase() {
        // Purchases are handled one at a time: every path through verifyPurchase ends here,
        // directly or at the end of acknowledgeOrder, until the queue is empty.
        if (pendingPurchases.isNotEmpty()) {
            // 从队列中取出下一个购买并验证
            val nextPurchase = pendingPurchases.removeAt(0)
            // First in, first out, in the order the purchase list was delivered.
            verifyPurchase(nextPurchase)
        }
    }

    /**
     * 购买更新回调
     *
     * @param purchases 购买列表
     */
    fun onPurchasesUpdated(purchases: List<Purchase>) {
        // 过滤有效的待处理购买
        pendingPurchases = purchases.filter {
            // Replaces the whole queue, so purchases left from an earlier call are dropped.
            !it.isAcknowledged &&
                    PurchaseValidator.isValid(it) &&
                    !it.orderId.isNullOrEmpty()
        }.toMutableList()

        // 开始处理待处理的购买
        processNextPurchase()
    }

    /**
     * 确认订单
     * 向服务器发送确认请求，完成交易
     *
     * @param packageName 应用包名
     * @param skus 商品ID
     * @param accountId 混淆后的账户ID
     * @param obfuscatedAccountId 混淆后的资料ID
     * @param purchaseToken 购买令牌
     * @param localOrderId 本地订单ID
     */
    fun acknowledgeOrder(
        packageName: String,
        skus: String,
        accountId: String,
        obfuscatedAccountId: String,
        purchaseToken: String,
        localOrderId: String
    ) {
        viewModelScope.launch(ioDispatcher) {
            _loading.value = true

            // 使用API工具类安全调用API
            val result = safeApiCall {
                network.fetchProfileImage(
                    AppGoogleOrderConsumeReq(
                        reqId = RandomAlphanumeric.generate(),
                        userId = accountId,
                        orderId = obfuscatedAccountId,
                        packageName = packageName,
                        sku = skus,
                        purchaseToken = purchaseToken
                    )
                )
            }

            // Success needs code 200, purchaseState 0, consumptionState 1 and productCashingStatus
            // true; only then is the local order marked consumed with state 1. The next purchase
            // is processed whatever the outcome.
            if (result.code == 200) {
                val res = (result as AppGoogleOrderConsumeResp).result

                // 检查订单状态是否有效
                if (res.purchaseState != 0 || res.consumptionState != 1 || !res.productCashingStatus) {
                    // 订单状态无效，显示错误信息
                    Toaster.show(context, result.label)
                    // On the success path loading stays true until loadUserInfo finishes.
                    _loading.value = false
                } else {
                    // 更新订单状态为已消费
                    googleOrderRespository.updateOrder(localOrderId, 1, purchaseToken)
                    // 刷新用户信息，反映最新VIP状态
                    loadUserInfo()
                }
            } else {
                _loading.value = false
                if (result.code < 0) {
                    userDataRepository.resetPreferences()
                    userDataRepository.setVipActiveState(true)
                }
                // 显示错误信息
                Toaster.show(context, result.label)
            }

            // 处理下一个待处理的购买
            processNextPurchase()
        }
    }

    /**
     * 创建订单
     * 向服务器请求创建新的购买订单
     *
     * @param packageName 应用包名
     * @param sku 商品ID
     */
    fun createOrder(packageName: String, sku: String) {
        viewModelScope.launch(ioDispatcher) {
            val profile = userDataRepository.getPreferencesFlow().first()
            val userId = profile.region ?: ""
            // Set only after the profile has been read.
            _loading.value = true

            // 使用API工具类安全调用API
            val result = safeApiCall {
                network.fetchReport(
                    AppGoogleOrderCreateReq(
                        reqId = RandomAlphanumeric.generate(),
                        userId = userId,
                        packageName = packageName,
                        sku = sku
                    )
                )
            }
            _loading.value = false

            if (result.code == 200) {
                // 订单创建成功，更新UI状态
                val res = (result as AppGoogleOrderCreateResp).result
                // The order id is published through _error and the user id through _infoMessage;
                // getError and getInfoMessage expose them.
                _error.update { res.orderId }
                _infoMessage.update { userId }
            } else {
                if (result.code < 0) {
                    userDataRepository.resetPreferences()
                    userDataRepository.setVipActiveState(true)
                }
                // 显示错误信息
                Toaster.show(context, result.label)
            }
        }
    }

    /**
     * 获取订单号流
     *
     * @return 订单号流
     */
    fun getError() = error

    /**
     * 获取商品列表流
     *
     * @return 商品列表流
     */
    fun getProductList() = productList

    /**
     * 获取加载状态流
     *
     * @return 加载状态流
     */
    fun getLoading() = loading

    /**
     * 获取商品列表
     * 从服务器获取可购买的商品列表
     */
    suspend fun fetchProductList() {
        val profile = userDataRepository.getPreferencesFlow().first()
        val userId = profile.region ?: ""

        // 使用API工具类安全调用API
        val result = safeApiCall {
            network.fetchOrder(
                AppGoogleProductListQueryReq(
                    reqId = RandomAlphanumeric.generate(),
                    userId = userId
                )
            )
        }

        // Only the sku of each product is kept.
        if (result.code == 200) {
            // 提取商品ID列表
            val skuList = (result as AppGoogleProductListQueryResp).resultList.result
                .map { it.sku }

            // 更新商品列表
            _productList.update { skuList }
        } else {
            if (result.code < 0) {
                userDataRepository.resetPreferences()
                userDataRepository.setVipActiveState(true)
            }
            // 显示错误信息
            Toaster.show(context, result.label)
            // On failure an empty list is published, distinct from null, which means not yet
            // loaded.
            _productList.update { emptyList() }
        }
    }
}
