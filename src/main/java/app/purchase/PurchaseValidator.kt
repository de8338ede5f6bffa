package app.purchase

import android.util.Base64
import com.android.billingclient.api.Purchase
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase was signed by Google Play with the app's licence key (Play Console,
 * base64 X.509 RSA public key). With no key set, no purchase is valid.
 */
object PurchaseValidator {
    var publicKey: String = ""

    fun isValid(purchase: Purchase): Boolean {
        if (publicKey.isEmpty() || purchase.signature.isEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }
}
