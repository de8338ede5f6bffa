package app.data.repository

import account.UserProfile
import account.VipLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import time.Timestamp2

/**
 * The user's data (profile, login, VIP, privacy and guide flags) over the user_info.pb store;
 * VipViewModel fills it. Where a value is kept in the profile:
 * user id = region, token = language, email = token, nickname = nickname, VIP = vipLevel/expireDate,
 * privacy version and consent = accountId/enabled (isPrivacyFlag), guide shown = autoRenew
 * (isGuideFlag), launch count = daysLeft.
 */
interface UserDataRepository {
    /** The stored profile. */
    fun getPreferencesFlow(): Flow<UserProfile>

    /** True while nobody is logged in. */
    fun getHasValueFlow(): StateFlow<Boolean>

    fun getHasValueStateFlow(): StateFlow<Boolean>

    /** True while the user gets no VIP service: not logged in, level unknown or expired. */
    fun getVipActiveFlow(): StateFlow<Boolean>

    /** An in-memory flag (not stored), read through getVipActiveStateFlow. */
    fun setVipActiveState(active: Boolean)

    fun getVipActiveStateFlow(): StateFlow<Boolean>

    suspend fun setPhoneNumber(phone: String)

    suspend fun getAccountId(): String

    suspend fun setRegion(region: String)

    suspend fun setDisplayName(name: String)

    suspend fun setNickname(nickname: String)

    suspend fun setAvatarUrl(url: String)

    suspend fun setEmail(email: String)

    suspend fun setAccountToken(token: String)

    suspend fun setSessionToken(token: String)

    suspend fun setSubscription(level: VipLevel, timestamp: Timestamp2)

    /** True when the VIP service has run out (see getVipActiveFlow; a level at or below ZERO counts too). */
    suspend fun checkVipActive(): Boolean

    suspend fun setVipLevel(level: Int)

    suspend fun setCoinBalance(balance: Int)

    /** Stores the privacy version and the user's consent. */
    suspend fun setVipStatus(count: Int, enabled: Boolean)

    /** Stores whether the guide was shown. */
    suspend fun setAutoRenew(autoRenew: Boolean)

    suspend fun setFavoriteIds(ids: List<String>)

    /** Flips the folded state of the space list. */
    suspend fun clearAll()

    /** Counts one more launch. */
    suspend fun refreshStatus()

    /** Keeps the last app version-control answer (JSON); "" when none was kept. */
    suspend fun saveAppVersionControl(json: String)

    suspend fun getAppVersionControl(): String

    /** Logs out: clears the login, token and VIP data and keeps the privacy and guide flags. */
    suspend fun resetPreferences()

    // misc (workers, feedback, theme): names its callers use
    fun userDataFlow(): Flow<UserProfile> = getPreferencesFlow()

    /** The session is dead: log out. */
    suspend fun refreshTokens() = resetPreferences()

    /** Login is needed again; getHasValueFlow already says so once refreshTokens cleared the user id. */
    suspend fun setTokenSynced(needLogin: Boolean) {}

    // start (application, launcher): names its callers use
    fun observeUserData(): Flow<UserProfile> = getPreferencesFlow()

    fun userProfileFlow(): Flow<UserProfile> = getPreferencesFlow()

    fun observePluginState(): StateFlow<Boolean> = getVipActiveStateFlow()

    fun observeVirtualAppState(): StateFlow<Boolean> = getVipActiveFlow()

    suspend fun setUserFlag(guideShown: Boolean) = setAutoRenew(guideShown)

    fun hasLogin(): Boolean = !getHasValueFlow().value

    /** The app-open ad is shown only to users without VIP service. */
    suspend fun isAppOpenAdAllowed(): Boolean = checkVipActive()

    // guide: names its callers use
    suspend fun updatePrivacy(versionId: Int, agree: Boolean) = setVipStatus(versionId, agree)

    // apps: names its callers use
    suspend fun refreshSession() = refreshTokens()

    suspend fun setRefreshing(needLogin: Boolean) = setTokenSynced(needLogin)

    suspend fun saveVipInfo(level: VipLevel, expireDate: Timestamp2) = setSubscription(level, expireDate)

    suspend fun saveNickname(nickname: String) = setNickname(nickname)

    /** The server's user state is kept as the VIP level (as BillingViewModel stores it). */
    suspend fun saveUserState(state: Int) = setVipLevel(state)

    // profile: names its callers use
    fun getUserProfileFlow(): Flow<UserProfile> = getPreferencesFlow()

    /** True while nobody is logged in (the Tools tab then asks for login rather than payment). */
    fun getSettings(): StateFlow<Boolean> = getHasValueFlow()

    /** True while the user gets no VIP service (the Tools tab then shows its ad). */
    fun getSession(): Flow<Boolean> = getVipActiveFlow()

    // account: names its callers use
    val userData: Flow<UserProfile> get() = getPreferencesFlow()

    suspend fun clearUserData() = resetPreferences()

    suspend fun setNeedLogin(needLogin: Boolean) = setTokenSynced(needLogin)

    suspend fun updateVip(level: VipLevel, expireDate: Timestamp2) = setSubscription(level, expireDate)

    suspend fun setUserState(state: Int) = setVipLevel(state)
}
