/*
 * Holds one priority level, one ad unit ID and the loaded interstitial, which is null while
 * nothing is loaded for that unit.
 */
package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterAd(
    val level: Int,
    val adID: String,
    val interstitialAd: InterstitialAd?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterAd) return false

        if (level != other.level) return false
        if (adID != other.adID) return false
        if (interstitialAd != other.interstitialAd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + adID.hashCode()
        // A null ad hashes as 0, which matches equals treating two null ads as equal.
        result = 31 * result + (interstitialAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InterAd(level=$level, adID=$adID, interstitialAd=$interstitialAd)"
    }

}
