package ads

import rewarded.RewardedInterstitialAd

data class RewardInterAd(
    val level: Int,
    val adID: String,
    val rewardedInterstitialAd: RewardedInterstitialAd?
)
