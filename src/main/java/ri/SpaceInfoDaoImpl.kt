package ri

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Billing manager over Google Play Billing: connects, loads the details of [productIds] (one-time
 * products), reports owned purchases, runs the purchase flow and hands every completed purchase to
 * the listener for the server to acknowledge. It grants nothing itself.
 */
class SpaceInfoDaoImpl(
    private val activity: Activity,
    private val productIds: List<String>,
    private val listener: RecentSearchDao,
) : PurchasesUpdatedListener {
    private var productDetails: List<ProductDetails> = emptyList()
    private var chosen: String? = null

    private val client: BillingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails()
                    queryOwnedPurchases()
                } else {
                    listener.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_FAILED, null, result.responseCode, null, null)
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun products(): List<ProductDetails> = productDetails

    private fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }).build()
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetails = details
                listener.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE, null, result.responseCode, null, null)
            } else {
                listener.onBillingEvent(BillingEvent.QUERY_PRODUCT_DETAILS_FAILED, null, result.responseCode, null, null)
            }
        }
    }

    private fun queryOwnedPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            listener.onBillingEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE, null, result.responseCode, null, purchases)
            // Bought earlier but never settled with the server (e.g. the app died mid-way).
            val paid = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (paid.isNotEmpty()) {
                listener.onBillingEvent(BillingEvent.PURCHASE_TO_SERVER_ACKNOWLEDGE, null, result.responseCode, null, paid)
            }
        }
    }

    /** The product the user picked; its order is made on the server before [purchase]. */
    fun choose(productId: String) {
        chosen = productId
    }

    /**
     * Starts the Play purchase flow for the chosen product under the server's [orderId]: the user id
     * ([accountId]) and the order id ride along as the obfuscated account and profile ids, which the
     * server is handed back when the purchase is acknowledged.
     */
    fun purchase(orderId: String, accountId: String) {
        val details = productDetails.firstOrNull { it.productId == chosen }
        if (details == null) {
            listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, chosen, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null, null)
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
            .setObfuscatedAccountId(accountId)
            .setObfuscatedProfileId(orderId)
            .build()
        // A flow that fails to start is reported to onPurchasesUpdated by the library itself.
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val paid = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                listener.onBillingEvent(BillingEvent.PURCHASE_TO_SERVER_ACKNOWLEDGE, null, result.responseCode, null, paid)
            }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                listener.onBillingEvent(BillingEvent.PURCHASE_CANCELLED, null, result.responseCode, null, null)
            else -> listener.onBillingEvent(BillingEvent.PURCHASE_FAILED, null, result.responseCode, null, null)
        }
    }

    fun close() {
        client.endConnection()
    }
}
