package com.jalbetro.compose.feature.page.rechargeA

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.jalbetro.droid.gp.AppHost
import com.jalbetro.droid.gp.ComposeApp
import login.signUpAndLogIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import store.PlayStore

/** Buying VIP from the program's start: the Tools tab's "VIP" opens the checkout over the device's store. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ComposeApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutStartTest {

    /** Makes [store] the device's Play Store: the billing library finds its service and binds to it. */
    private fun install(store: PlayStore) {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        val bind = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(service.packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className }
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(bind).setComponent(service), service, store.asBinder())
    }

    // The page lists the plans the server sells as the store describes them; the store takes no
    // payment, so buying one ends unpaid with the page's message and no VIP.
    @Test
    fun theCheckoutListsTheServersPlansAndAPurchaseEndsUnpaid() {
        val store = PlayStore().apply { addProduct("vip_level_one_30d", "VIP for 30 days", "All spaces", 4_990_000, "USD") }
        install(store)
        val host = AppHost().toMainScreen()
        try {
            host.server.addProduct("vip_level_one_30d", 1, 30)
            host.signUpAndLogIn("Cy", "cy@example.com", "secret123")
            host.tap("VIP").run(20) { "VIP for 30 days" in it }
            assertTrue(host.screens.toString(), "USD 4.99" in host.texts && "Inactive" in host.texts)

            host.tap("VIP for 30 days").run(5) { "Recharge" in host.shown() }
            assertTrue(host.shown().toString(), "Buy VIP for 30 days for USD 4.99?" in host.shown())
            host.tap("Recharge", last = true).run(20) { ShadowToast.getTextOfLatestToast() == "Purchase failed" }
            assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast())
            // The store was asked for the chosen plan under the order the server made for it.
            val (sku, order) = store.asked.single()
            assertEquals("vip_level_one_30d", sku)
            assertTrue(!order.isNullOrEmpty())
            assertTrue(host.screens.toString(), "Inactive" in host.texts)
        } finally {
            host.close()
        }
    }
}
