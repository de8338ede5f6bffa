/*
 * Keeps one slot per interstitial ad unit, each with a priority level, and shows the highest-level
 * loaded ad. init must run first, because it stores the Activity that every load and show
 * dereferences; it then starts loads for levels 3, 2 and 1. All events go to one stored callback,
 * and each showBestAd call replaces it. Before the first call, events go to a no-op.
 */
package ads

import android.app.Activity
import app.data.repository.UserDataRepository
import app.util.AppInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Loads interstitial ads for three priority levels and shows the best loaded one.
 * */
class InterAdRepository(private val userDataRepository: UserDataRepository) {
    /**
     * Keyed by ad unit ID; an entry whose ad is null has nothing ready to show.
     */
    private val ads: MutableMap<String, InterAd> = mutableMapOf()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var activity: Activity? = null

    private var onAdStateCallback: (AdState) -> Unit = { }

    fun putAd(adUnitId: String, level: Int, ad: InterstitialAd?) {
        ads[adUnitId] = InterAd(
            level,
            adUnitId, ad
        )
    }

    fun getAd(adUnitId: String): InterAd? {
        return ads[adUnitId]
    }

    /**
     * Skips empty slots and takes the highest level: with level 3 empty and levels 2 and 1 loaded,
     * it returns the level-2 slot.
     */
    fun findBestAd(): InterAd? {
        return ads.values
            .filterNot { it.interstitialAd == null }
            .maxByOrNull { it.level }
    }

    fun init(activity: Activity) {
        this.activity = activity
        loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_3", 3)
        loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_2", 2)
        loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_1", 1)
    }

    /**
     * Reload tier2/tier1 when fail
     * */
    fun loadAd(adUnitID: String, level: Int, reload: Boolean = false) {
        // A unit that already holds an ad is not loaded again, so init never replaces a ready ad.
        if (getAd(adUnitID)?.interstitialAd != null) {
            return
        }
        onAdStateCallback(AdState.Loading)
        InterstitialAd.load(
            activity!!,
            adUnitID,
            AdRequest
                .Builder()
                .build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    onAdStateCallback(AdState.Error(adError.message))
                    putAd(adUnitID, level, null)
                    // With reload set, a failure steps down one level, from 3 to 2 and then to 1.
                    // When level 1 also fails, user status is refreshed and Dismissed is reported,
                    // so the caller goes on without an ad.
                    if (reload) {
                        if (level == 3) {
                            loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_2", 2, true)
                        } else if (level == 2) {
                            loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_1", 1, true)
                        } else {
                            scope.launch {
                                userDataRepository.refreshStatus()
                            }
                            onAdStateCallback(AdState.Dismissed)
                        }
                    }

                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    onAdStateCallback(AdState.Loaded)
                    putAd(adUnitID, level, ad)
                    // Only loads from the fallback chain show at once; loads started by init or
                    // after a dismissal just fill the slot.
                    if (reload) {
                        showBestAd(onAdStateCallback)
                    }
                }
            }
        )
    }

    /**
     * Shows nothing itself. It attaches the callback for display events, and it must be set before
     * show so that no event is missed.
     */
    fun showAd(ad: InterAd) {
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onAdStateCallback(AdState.Shown)
            }

            override fun onAdDismissedFullScreenContent() {
                onAdStateCallback(AdState.Dismissed)
                AppInfo.startTime = System.currentTimeMillis()
                // The slot must be cleared before reloading, because loadAd returns early while
                // the slot still holds an ad; this reload does not show.
                putAd(ad.adID, ad.level, null)
                loadAd(ad.adID, ad.level)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                onAdStateCallback(AdState.ShowFailed)
                putAd(ad.adID, ad.level, null)
                // After a failed show, the used slot is cleared and the level-3 fallback chain
                // starts again, showing whichever ad loads first.
                loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_3", 3, true)
            }

            override fun onAdImpression() {
                onAdStateCallback(AdState.Impression)
            }

            override fun onAdClicked() {
                onAdStateCallback(AdState.Clicked)
            }
        }

        // Set the fullscreen callback.
        ad.interstitialAd?.setFullScreenContentCallback(fullScreenContentCallback)
    }

    /**
     * Show best loaded ad, if ad not loaded yet, show and reload the tier3 ad
     * */
    fun showBestAd(onAdStateCallback: (AdState) -> Unit) {
        // Replaces the callback for all later events, including those from loads already running.
        this.onAdStateCallback = onAdStateCallback
        val ad = findBestAd()
        if (ad == null) {
            loadAd("YOUR_INTER_AD_UNIT_ID_LEVEL_3", 3, true)
        } else {
            onAdStateCallback(AdState.Clicked)
            showAd(ad)
            ad.interstitialAd?.show(
                activity!!
            )
        }
    }
}
