package ri

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpaceInfoDaoImplTest {
    private val events = mutableListOf<Pair<BillingEvent, List<Purchase>?>>()
    private val listener = object : RecentSearchDao {
        override fun onBillingEvent(event: BillingEvent, productId: String?, responseCode: Int?, subResponseCode: Int?, purchases: List<Purchase>?) {
            events += event to purchases
        }
    }

    private fun manager(): SpaceInfoDaoImpl {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return SpaceInfoDaoImpl(activity, listOf("vip_month"), listener).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun withNoStoreThereAreNoProductsAndAPurchaseFails() {
        val billing = manager()
        assertEquals(listOf(BillingEvent.QUERY_PRODUCT_DETAILS_FAILED), events.map { it.first })
        assertTrue(billing.products().isEmpty())

        billing.choose("vip_month")
        billing.purchase("order-1", "user-1")
        assertEquals(BillingEvent.PURCHASE_FAILED, events.last().first)
        billing.close()
    }

    @Test
    fun onlyPaidPurchasesGoToTheServerAndACancelIsReported() {
        val billing = manager()
        events.clear()
        val paid = Purchase("""{"orderId":"GPA.1","purchaseState":0,"purchaseToken":"t1","productId":"vip_month"}""", "")
        val pending = Purchase("""{"orderId":"GPA.2","purchaseState":4,"purchaseToken":"t2","productId":"vip_month"}""", "")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(paid, pending))
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)

        assertEquals(BillingEvent.PURCHASE_TO_SERVER_ACKNOWLEDGE to listOf(paid), events[0])
        assertEquals(BillingEvent.PURCHASE_CANCELLED, events[1].first)
    }
}
