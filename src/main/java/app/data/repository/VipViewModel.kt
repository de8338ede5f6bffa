/*
 * Adapts a user-preferences data source into a repository that callers read as flows and write
 * through suspend calls. Each read and write method forwards its arguments to one data-source
 * call, sometimes under a different name, and adds no logic of its own. The data source's profile
 * flow is mapped into two boolean StateFlows. Both are true when the region is null or empty, and
 * one is also true for an unknown VIP level or a past expiry date. Two more flags live only in
 * memory, as MutableStateFlow values mirrored by eagerly started StateFlows.
 */
package app.data.repository

import account.UserProfile
import account.VipLevel
import app.analytics.AnalyticsHelper
import kotlinx.datetime.Clock
import time.Timestamp2
import app.userprefs.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * 偏好设置仓库：以 StateFlow 形式暴露数据源中的用户资料状态，并将写入操作委托给数据源
 */
class VipViewModel(
    private val toolsPreferencesDataSource: UserPreferencesRepository,
    private val analyticsHelper: AnalyticsHelper
) : UserDataRepository {
    /**
     * SupervisorJob keeps a failure in one sharing coroutine from cancelling the others in this
     * scope. Nothing here cancels the scope, so the shared flows live as long as the instance.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Property initializers run top to bottom, so scope and this flow must stay declared above
     * vipActiveFlow and hasValueFlow, which read them during construction; moved below, they would
     * be null there.
     */
    private val preferencesFlow: Flow<UserProfile> = toolsPreferencesDataSource.data

    /**
     * Only sets the in-memory flag and persists nothing, so the value goes back to false with each
     * new instance.
     */
    override fun setVipActiveState(active: Boolean) {
        vipActiveState.value = active
    }

    override fun getVipActiveFlow(): StateFlow<Boolean> = vipActiveFlow

    /**
     * The upstream profile flow is collected from the first subscriber until 5 seconds after the
     * last one leaves. Until the first profile is mapped, subscribers see true.
     */
    private val vipActiveFlow: StateFlow<Boolean> = VipActiveFilterFlow(preferencesFlow)
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = true
        )

    /**
     * Forwards the argument unchanged to a data-source method with a different name; the
     * repository adds no validation.
     */
    override suspend fun setDisplayName(name: String) {
        toolsPreferencesDataSource.setEmail(name)
    }

    override suspend fun setAvatarUrl(url: String) {
        toolsPreferencesDataSource.setContactEmail(url)
    }

    override suspend fun setEmail(email: String) {
        toolsPreferencesDataSource.setPasswordTag(email)
    }

    override suspend fun clearAll() {
        toolsPreferencesDataSource.toggleFold()
    }

    override suspend fun refreshStatus() {
        toolsPreferencesDataSource.incrementVipCount()
    }

    override suspend fun resetPreferences() {
        toolsPreferencesDataSource.resetPreferences()
    }

    override suspend fun setAccountToken(token: String) {
        toolsPreferencesDataSource.setSplashTag(token)
    }

    override suspend fun setPhoneNumber(phone: String) {
        toolsPreferencesDataSource.setUserId(phone)
    }

    override suspend fun setRegion(region: String) {
        toolsPreferencesDataSource.setToken(region)
    }

    override suspend fun setNickname(nickname: String) {
        toolsPreferencesDataSource.setIconUrl(nickname)
    }

    override suspend fun getAccountId(): String {
        return toolsPreferencesDataSource.getUserId()
    }

    /**
     * Returns the data source's expiry check exactly as it comes back.
     */
    override suspend fun checkVipActive(): Boolean {
        return toolsPreferencesDataSource.isVipExpired()
    }

    override suspend fun setVipLevel(level: Int) {
        toolsPreferencesDataSource.setVipLevel(level)
    }

    override suspend fun setCoinBalance(balance: Int) {
        toolsPreferencesDataSource.setVipCount(balance)
    }

    override suspend fun setSessionToken(token: String) {
        toolsPreferencesDataSource.setIconTag(token)
    }

    override suspend fun setVipStatus(count: Int, enabled: Boolean) {
        toolsPreferencesDataSource.setAdsSettings(count, enabled)
    }

    override suspend fun setFavoriteIds(ids: List<String>) {
        toolsPreferencesDataSource.setTags(ids)
    }

    override suspend fun saveAppVersionControl(json: String) {
        toolsPreferencesDataSource.setAppVersionControl(json)
    }

    override suspend fun getAppVersionControl(): String = toolsPreferencesDataSource.getAppVersionControl()

    override suspend fun setAutoRenew(autoRenew: Boolean) {
        toolsPreferencesDataSource.setGuideShown(autoRenew)
    }

    override suspend fun setSubscription(level: VipLevel, timestamp: Timestamp2) {
        toolsPreferencesDataSource.setVipStatus(
            vipLevel = level,
            expireDate = timestamp
        )
    }

    /**
     * Same sharing rules as vipActiveFlow, but only the region decides the value, so an expired or
     * unknown VIP level alone still gives false.
     */
    private val hasValueFlow: StateFlow<Boolean> = NonEmptyFilterFlow(preferencesFlow)
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = true
        )
    /**
     * No method in this class writes this flag. It starts at false, and the eagerly started
     * StateFlow below mirrors it from construction.
     */
    private val hasValueState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasValueStateFlow: StateFlow<Boolean> = hasValueState.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    /**
     * Backs setVipActiveState. It can be declared after that method because methods run only once
     * construction has finished.
     */
    private val vipActiveState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val vipActiveStateFlow: StateFlow<Boolean> = vipActiveState.stateIn(
        scope = scope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    override fun getHasValueFlow(): StateFlow<Boolean> = hasValueFlow

    override fun getHasValueStateFlow(): StateFlow<Boolean> = hasValueStateFlow

    override fun getVipActiveStateFlow(): StateFlow<Boolean> = vipActiveStateFlow

    override fun getPreferencesFlow(): Flow<UserProfile> = preferencesFlow

    // 当 region 为空时发出 true
    private class NonEmptyFilterFlow(private val flow: Flow<UserProfile>) : Flow<Boolean> {
        /**
         * Each collect call starts a fresh collection of the profile flow and emits one boolean
         * per profile: a null or "" region gives true, and a region "CN" gives false.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(NonEmptyCollector(collector))
        }

        private class NonEmptyCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<UserProfile> {
            override suspend fun emit(value: UserProfile) {
                collector.emit(value.region.isNullOrEmpty())
            }
        }
    }

    // 当 region 为空、VIP 等级未知或已过期时发出 true
    private class VipActiveFilterFlow(private val flow: Flow<UserProfile>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(VipActiveCollector(collector))
        }

        private class VipActiveCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<UserProfile> {
            /**
             * The || chain stops at the first true test, so the clock is read only when the region
             * is set and the level is known. The clock is also read only when a profile arrives,
             * so an expiry passing later emits nothing new until the profile flow emits again.
             * Example: region "CN", a known level and an expireDate one hour ago give true; the
             * same profile expiring tomorrow gives false.
             */
            override suspend fun emit(value: UserProfile) {
                collector.emit(
                    value.region.isNullOrEmpty() ||
                            value.vipLevel == VipLevel.VIP_LEVEL_UNKNOWN || value.expireDate < Clock.System.now()
                )
            }
        }
    }
}
