/*
 * Pairs a level and ad id with a rewarded interstitial ad that may be null.
 */
package ads

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

data class RewardInterAd(
    val level: Int,
    val adId: String,
    val rewardedInterstitialAd: RewardedInterstitialAd?
)
