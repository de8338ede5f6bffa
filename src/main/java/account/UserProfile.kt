package account

import time.Timestamp2

/**
 * Every parameter has a default, so UserProfile() gives a disabled, unbanned profile with zero
 * counts, null strings, empty pluginConfig, and unknown VIP type and level.
 */
data class UserProfile(
    val accountId: Int = 0,
    val enabled: Boolean = false,
    val maxDevices: Int = 0,
    val daysLeft: Int = 0,
    val autoRenew: Boolean = false,
    val token: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val pluginConfig: List<String> = emptyList(),
    val remark: String? = null,
    val banned: Boolean = false,
    val vipType: VipType = VipType.VIP_TYPE_UNKNOWN,
    val vipLevel: VipLevel = VipLevel.VIP_LEVEL_UNKNOWN,
    val expireDate: Timestamp2 = Timestamp2.fromEpochMilliseconds(0L),
    val region: String? = null,
    val language: String? = null,
    val points: Int = 0,
    val lastLoginIp: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /** The user agreed to the privacy terms (stored in enabled by UserPreferencesRepository.setAdsSettings). */
    val isPrivacyFlag: Boolean get() = enabled

    /** The guide was shown (stored in autoRenew by UserPreferencesRepository.setGuideShown). */
    val isGuideFlag: Boolean get() = autoRenew

    // The launcher's names for the two flags.
    val isEnabled: Boolean get() = enabled

    val isAutoRenew: Boolean get() = autoRenew

    /** Third-party SDKs (crash reports, analytics) start only once the privacy terms are agreed. */
    fun isSdkEnabled(): Boolean = isPrivacyFlag

    // Keeps the identity-based representation instead of listing the fields
    override fun toString(): String = super.toString()
}
