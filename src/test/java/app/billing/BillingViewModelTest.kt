package app.billing

import account.UserProfile
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.api.AppEmailCodeSendReq
import app.api.RegisterRequest
import app.api.UserLoginReq
import app.api.UserLoginResp
import app.data.repository.GoogleOrderRepository
import app.data.repository.UserDataRepository
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.network.HttpClient
import app.network.HttpSelector
import app.purchase.PurchaseValidator
import app.util.AppInfo
import com.android.billingclient.api.Purchase
import com.jalbetro.tools.gp.core.network.retrofit.RetrofitNetwork
import com.jalbetro.tools.gp.core.network.retrofit.safeApiCall
import dagger.Lazy
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator
import java.security.Signature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.GeekServer

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class BillingViewModelTest {
    private val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = GeekServer().start()
    private val network = run {
        System.setProperty("geek.base.url", server.url)
        AppInfo.applicationContext = ctx
        Settings.System.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        RetrofitNetwork(HttpClient(), Lazy { HttpSelector() })
    }
    private val calls = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        PurchaseValidator.publicKey = ""
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun logIn(): UserLoginResp.Result = runBlocking {
        safeApiCall { network.fetchAccount(AppEmailCodeSendReq("r0", "ann@example.com")) }
        safeApiCall { network.fetchDevice(RegisterRequest("r1", "ann@example.com", server.lastCode("ann@example.com")!!, "secret1", "Ann")) }
        (safeApiCall { network.fetchInvoice(UserLoginReq("r2", "ann@example.com", "secret1", "dev")) } as UserLoginResp).result
    }

    @Test
    fun onlyAPaymentTheServerConfirmsGrantsVip() {
        server.addProduct("vip_level_one_month", 1, 30)
        val user = logIn()
        val userData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, args ->
            calls += method.name
            when (method.name) {
                "getPreferencesFlow" -> flowOf(UserProfile(region = user.userId, language = user.tokenStr))
                "setSubscription" -> { calls += "vip " + args[0]; Unit }
                else -> Unit
            }
        } as UserDataRepository
        val orders = GoogleOrderRepository(DatabaseModule_ProvideDatabaseFactory.provideDatabase(ctx).googleOrderDao)
        val viewModel = BillingViewModel(ctx, Dispatchers.IO, network, userData, orders)
        until("products") { viewModel.getProductList().value != null }
        assertEquals(listOf("vip_level_one_month"), viewModel.getProductList().value)

        viewModel.createOrder(ctx.packageName, "vip_level_one_month")
        until("order") { viewModel.getError().value.isNotEmpty() }
        val orderId = viewModel.getError().value

        // The test stands in for the Play store: a purchase it signs with its own key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        PurchaseValidator.publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val json = """{"orderId":"GPA.1","packageName":"${ctx.packageName}","productId":"vip_level_one_month","purchaseTime":1,""" +
            """"purchaseState":0,"purchaseToken":"t1","obfuscatedAccountId":"${user.userId}","obfuscatedProfileId":"$orderId","acknowledged":false}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private); update(json.toByteArray()); Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        val purchase = Purchase(json, signature)

        // The server has no payment from the store for this order: nothing is granted.
        viewModel.onPurchasesUpdated(listOf(purchase))
        until("answer") { calls.count { it == "getPreferencesFlow" } >= 3 && !viewModel.getLoading().value }
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
        assertFalse(calls.any { it.startsWith("vip") })

        server.confirmPayment(orderId)
        viewModel.onPurchasesUpdated(listOf(purchase))
        until("VIP") { calls.any { it.startsWith("vip") } }
        assertTrue("vip VIP_LEVEL_ONE" in calls)
    }
}
