/*
 * A purchase screen that collects BillingViewModel flows into Compose state and drives
 * SpaceInfoDaoImpl. It creates that billing object once the first non-empty product id list
 * arrives. Because the activity is itself the RecentSearchDao, billing callbacks come back through
 * onBillingEvent. Product detail results and purchases flow from there into the view model. A
 * non-empty value from getError is treated as the product id to buy. The billing object is closed
 * in onDestroy.
 */
package com.jalbetro.compose.feature.page.rechargeA

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import app.billing.BillingViewModel
import dk.StringKeys
import dl.StringResolver
import app.util.ToastUtil as Toasts
import java.util.Locale
import pj.DarkTheme
import ri.BillingEvent
import ri.RecentSearchDao
import ri.SpaceInfoDaoImpl
import qi.BaseActivity
import qi.ProductIds
import account.VipLevel

class CheckoutActivity : BaseActivity(), RecentSearchDao {
    private var selectedProductId: String = ""
    internal var billingManager: SpaceInfoDaoImpl? = null
    private var productDetails: ProductDetails? = null


    private val viewModel: BillingViewModel by viewModels()


    // VIP levels start at 1, in the order of the product id list
    fun findVipLevel(details: ProductDetails): VipLevel {
        // Only the stored id is lowercased; details.productId is used as is. The first id it
        // contains as a substring wins. For example, with ids [A, B], a productId containing "b"
        // but not "a" yields fromValue(2).
        ProductIds.get().forEachIndexed { i, id ->
            if (details.productId.contains(id.lowercase(Locale.getDefault())))
                return VipLevel.fromValue(i + 1)
        }
        return VipLevel.VIP_LEVEL_UNKNOWN
    }

    // Only the first product id that has a non-empty entry in the map is looked at
    fun findProductDetails(map: Map<String, List<ProductDetails>>): ProductDetails? {
        for (i in ProductIds.get()) {
            // Keys are looked up in lowercase, and only the first element of the matching list is
            // returned. The result is null when no id has a non-empty list.
            if (map[i.lowercase(Locale.getDefault())].isNullOrEmpty().not()) {
                return map[i.lowercase(Locale.getDefault())]?.get(0)
            }
        }
        return null
    }



    /**
     * Billing callbacks arrive here because this activity was passed to SpaceInfoDaoImpl as its
     * RecentSearchDao. Events without a branch are ignored.
     */
    override fun onBillingEvent(
        event: BillingEvent,
        productId: String?,
        responseCode: Int?,
        subResponseCode: Int?,
        purchases: List<Purchase>?
    ) {
        when (event) {
            BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE -> {
            }

            BillingEvent.QUERY_PRODUCT_DETAILS_FAILED -> {
                // On failure the view model groups an empty list, so the screen receives an empty
                // product map.
                viewModel.groupProducts(listOf())
            }

            BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE -> {
                // A details-complete event that arrives before billingManager is assigned is
                // dropped.
                if (billingManager != null) {
                    viewModel.groupProducts(billingManager!!.products())
                }
            }

            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS -> {
            }

            BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED -> {
            }

            BillingEvent.PURCHASE_TO_SERVER_ACKNOWLEDGE -> {
                // A null purchase list is skipped, so onPurchasesUpdated only ever sees a real
                // list.
                if (purchases != null) {
                     viewModel.onPurchasesUpdated(purchases)
                }
            }

            // The failed and cancelled paths both call clearError before showing their toast.
            BillingEvent.PURCHASE_FAILED -> {
                viewModel.clearError()
                Toasts.show(this, StringResolver(StringKeys.purchaseFailed))
            }

            BillingEvent.PURCHASE_CANCELLED -> {
                viewModel.clearError()
                Toasts.show(this, StringResolver(StringKeys.purchaseCancelled))
            }

            else -> {
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            val productIds by viewModel.getProductList().collectAsStateWithLifecycle()
            val vipLevel by viewModel.getPendingPurchases().collectAsStateWithLifecycle(initialValue = VipLevel.VIP_LEVEL_UNKNOWN)
            val productDetailsMap by viewModel.getGroupedProducts().collectAsStateWithLifecycle()
            val purchaseProductId by viewModel.getError().collectAsStateWithLifecycle()
            val purchaseAccountId by viewModel.getInfoMessage().collectAsStateWithLifecycle()
            // collectAsState is not lifecycle-aware, so unlike the other flows this one keeps
            // collecting while the activity is stopped.
            val isLoading by viewModel.getLoading().collectAsState()
            stringResource(StringKeys.checkout)
            var showDialog by remember { mutableStateOf(false) }

            // The effect reruns whenever productIds changes, but the null check means only the
            // first non-empty list ever creates the billing object. This activity is passed in
            // both the context and the listener positions.
            LaunchedEffect(productIds) {
                if (!productIds.isNullOrEmpty() && billingManager == null) {
                    billingManager = SpaceInfoDaoImpl(this@CheckoutActivity, productIds!!, this@CheckoutActivity)
                }
            }

            // An empty string does nothing. If billingManager has not been created yet, the safe
            // call skips the purchase, and selectedProductId is still updated.
            LaunchedEffect(purchaseProductId) {
                if (purchaseProductId.isNotEmpty()) {
                    selectedProductId = purchaseProductId
                    billingManager?.purchase(purchaseProductId, purchaseAccountId)
                }
            }

            DarkTheme {
                // The dialog flag lives in remember rather than rememberSaveable, so it survives
                // recomposition but resets on a configuration change.
                CheckoutContent(
                    activity = this@CheckoutActivity,
                    productDetailsMap = productDetailsMap,
                    vipLevel = vipLevel,
                    showDialog = showDialog,
                    onShowDialogChange = { showDialog = it },
                    isLoading = isLoading,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingManager is still null here if no non-empty product id list ever arrived.
        billingManager?.close()
    }

}
