package ads

/**
 * States sent to the single callback most recently passed to RewardedAdRepository.showBestAd.
 */
sealed class RewardAdState {
    object Loading : RewardAdState()
    object Loaded : RewardAdState()
    data class Error(val message: String? = null) : RewardAdState()
    data class Dismissed(val rewarded: Boolean) : RewardAdState()
    object Rewarded : RewardAdState()
    object Shown : RewardAdState()
    object Rejected : RewardAdState()
    object Clicked : RewardAdState()
    object Impression : RewardAdState()
}
