package ri

import com.android.billingclient.api.Purchase

/** Listener of the billing manager [SpaceInfoDaoImpl]. */
interface RecentSearchDao {
    fun onBillingEvent(
        event: BillingEvent,
        productId: String?,
        responseCode: Int?,
        subResponseCode: Int?,
        purchases: List<Purchase>?
    )
}
