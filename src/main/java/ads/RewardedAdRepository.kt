/*
 * Follows the interstitial flow for rewarded interstitial ads: one slot per ad unit with a
 * priority level, and showBestAd shows the highest-level loaded ad. init must run first, since
 * every load and show dereferences the stored Activity. With nothing loaded, showBestAd starts a
 * fallback chain over levels 3, 2 and 1 and shows the first ad that loads. The rewarded flag
 * carries the reward from the show call to the later dismissal event.
 */
package ads

import android.app.Activity
import app.data.repository.UserDataRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads rewarded ads for three priority levels and shows the best loaded one.
 * */
class RewardedAdRepository(private val userDataRepository: UserDataRepository) {
    /**
     * Keyed by ad unit ID; an entry whose ad is null has nothing ready to show.
     */
    private val ads: MutableMap<String, RewardInterAd> = mutableMapOf()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var activity: Activity? = null

    private var onAdStateCallback: (RewardAdState) -> Unit = { }

    fun putAd(adUnitId: String, level: Int, ad: RewardedInterstitialAd?) {
        ads[adUnitId] = RewardInterAd(
            level,
            adUnitId, ad
        )
    }

    fun getAd(adUnitId: String): RewardInterAd? {
        return ads[adUnitId]
    }

    /**
     * Skips null slots and takes the highest level: with levels 3 and 1 loaded, it returns the
     * level-3 slot.
     */
    fun findBestAd(): RewardInterAd? {
        return ads.values
            .filterNot { it.rewardedInterstitialAd == null }
            .maxByOrNull { it.level }
    }

    fun init(activity: Activity) {
        this.activity = activity
        loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_3", 3)
        loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_2", 2)
        loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_1", 1)
    }

    /**
     * Reload tier2/tier1 when fail
     * */
    var rewarded = false
    fun loadAd(adUnitID: String, level: Int, reload: Boolean = false) {
        // Skips units that already hold an ad, so init does not replace ready ads, and a reload
        // needs the slot cleared first.
        if (getAd(adUnitID)?.rewardedInterstitialAd != null) {
            return
        }
        onAdStateCallback(RewardAdState.Loading)
        RewardedInterstitialAd
            .load(
                activity!!,
                adUnitID,
                AdRequest.Builder().build(),
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error
                        onAdStateCallback(RewardAdState.Error(adError.message))
                        putAd(adUnitID, level, null)
                        // A reload failure steps down from 3 to 2 to 1. When level 1 fails too,
                        // user status is refreshed and Dismissed is reported with true, the same
                        // value a rewarded dismissal carries.
                        if (reload) {
                            if (level == 3) {
                                loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_2", 2, true)
                            } else if (level == 2) {
                                loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_1", 1, true)
                            } else {
                                scope.launch {
                                    userDataRepository.refreshStatus()
                                }
                                onAdStateCallback(RewardAdState.Dismissed(true))
                            }
                        }

                    }

                    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                        onAdStateCallback(RewardAdState.Loaded)
                        putAd(adUnitID, level, rewardedAd)
                        // Only loads started by the fallback chain show at once; loads from init
                        // just fill their slot.
                        if (reload) {
                            showBestAd(onAdStateCallback)
                        }
                    }
                }
            )
    }

    /**
     * Only attaches the display callbacks; showBestAd calls it before show so that no event is
     * missed.
     */
    fun showAd(ad: RewardInterAd) {
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onAdStateCallback(RewardAdState.Shown)
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                onAdStateCallback(RewardAdState.Dismissed(rewarded))
                putAd(ad.adId, ad.level, null)
                loadAd(adUnitID = ad.adId, level = ad.level)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                onAdStateCallback(RewardAdState.Rejected)
                putAd(ad.adId, ad.level, null)
                loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_3", 3, true)
            }

            override fun onAdImpression() {
                onAdStateCallback(RewardAdState.Impression)
            }

            override fun onAdClicked() {
                onAdStateCallback(RewardAdState.Clicked)
            }
        }

        // Set the fullscreen callback.
        ad.rewardedInterstitialAd?.setFullScreenContentCallback(fullScreenContentCallback)
    }

    /**
     * Show best loaded ad, if ad not loaded yet, show and reload the tier3 ad
     * */
    fun showBestAd(onAdStateCallback: (RewardAdState) -> Unit) {
        // Replaces the callback for all later events, including those from loads already running.
        this.onAdStateCallback = onAdStateCallback
        val ad = findBestAd()
        if (ad == null) {
            loadAd("YOUR_REWARDED_AD_UNIT_ID_LEVEL_3", 3, true)
        } else {
            onAdStateCallback(RewardAdState.Clicked)
            showAd(ad)
            // Reset before each show so that a reward from an earlier show does not carry into
            // this dismissal.
            rewarded = false
            ad.rewardedInterstitialAd?.show(activity!!) { rewardItem ->
                rewarded = true
                onAdStateCallback(RewardAdState.Rewarded)
            }
        }
    }
}
