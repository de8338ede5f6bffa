package app.purchase

import android.util.Base64
import com.android.billingclient.api.Purchase
import java.security.KeyPairGenerator
import java.security.Signature
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseValidatorTest {
    private val json = """{"orderId":"GPA.1","purchaseState":0,"purchaseToken":"t1","productId":"vip_month"}"""

    private fun signed(key: java.security.PrivateKey, text: String) = Signature.getInstance("SHA1withRSA").run {
        initSign(key)
        update(text.toByteArray())
        Base64.encodeToString(sign(), Base64.NO_WRAP)
    }

    @After
    fun noKey() {
        PurchaseValidator.publicKey = ""
    }

    @Test
    fun onlyAPurchaseSignedWithTheAppKeyIsValid() {
        val gen = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }
        val store = gen.generateKeyPair()
        val other = gen.generateKeyPair()
        val signature = signed(store.private, json)

        assertFalse(PurchaseValidator.isValid(Purchase(json, signature)))

        PurchaseValidator.publicKey = Base64.encodeToString(store.public.encoded, Base64.NO_WRAP)
        assertTrue(PurchaseValidator.isValid(Purchase(json, signature)))
        assertFalse(PurchaseValidator.isValid(Purchase(json, signed(other.private, json))))
        assertFalse(PurchaseValidator.isValid(Purchase(json.replace("GPA.1", "GPA.9"), signature)))
    }
}
