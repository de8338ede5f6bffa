package store

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzac
import com.google.android.gms.internal.play_billing.zzae
import com.google.android.gms.internal.play_billing.zzag
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzap
import com.google.android.gms.internal.play_billing.zzy
import org.json.JSONObject

/**
 * STAND-IN for the Play Store's billing service on the device, which can't run here: the real
 * billing library (com.android.billingclient) binds to it as to the store and calls it through the
 * library's own interface for that service. It sells the one-time products it is given and answers
 * unpaid: it starts no payment, so nothing is ever bought through it. A test makes it the device's
 * store (Robolectric binds the store's service intent to [asBinder]); nothing in the app calls it.
 */
class PlayStore : zzan {
    private class Product(val name: String, val description: String, val priceMicros: Long, val currency: String)

    private val products = LinkedHashMap<String, Product>()
    private val binder = Binder().also { it.attachInterface(this, "com.android.vending.billing.IInAppBillingService") }

    fun addProduct(sku: String, name: String, description: String, priceMicros: Long, currency: String) {
        products[sku] = Product(name, description, priceMicros, currency)
    }

    override fun asBinder(): IBinder = binder

    /** Which billing API levels the store supports, per product type: all of them. */
    override fun zzy(apiVersion: Int, packageName: String?, type: String?): Int = BillingResponseCode.OK

    override fun zza(apiVersion: Int, packageName: String?, type: String?): Int = BillingResponseCode.OK

    /** The details of the asked products it sells. */
    override fun zzl(apiVersion: Int, packageName: String?, type: String?, skus: Bundle, extras: Bundle?): Bundle {
        val details = ArrayList(skus.getStringArrayList("ITEM_ID_LIST").orEmpty().mapNotNull { sku ->
            products[sku]?.let { p ->
                JSONObject().put("productId", sku).put("type", type).put("title", p.name).put("name", p.name)
                    .put("description", p.description).put("skuDetailsToken", "token-$sku")
                    .put("oneTimePurchaseOfferDetails", JSONObject()
                        .put("priceAmountMicros", p.priceMicros).put("priceCurrencyCode", p.currency)
                        .put("formattedPrice", "%s %.2f".format(p.currency, p.priceMicros / 1e6)))
                    .toString()
            }
        })
        return answer(BillingResponseCode.OK).apply { putStringArrayList("DETAILS_LIST", details) }
    }

    /** The purchases the user owns: none, as nothing is bought here. */
    override fun zzj(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?, extras: Bundle?): Bundle =
        answer(BillingResponseCode.OK).apply {
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", arrayListOf())
            putStringArrayList("INAPP_PURCHASE_DATA_LIST", arrayListOf())
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", arrayListOf())
        }

    /** The purchases asked for: each product with the obfuscated profile id the app sent along. */
    val asked = mutableListOf<Pair<String?, String?>>()

    /** A purchase: the store takes no payment here, so it is refused unpaid. */
    override fun zzg(apiVersion: Int, packageName: String?, sku: String?, type: String?, developerPayload: String?, extras: Bundle?): Bundle {
        asked += sku to extras?.getString("obfuscatedProfileId")
        return answer(BillingResponseCode.ERROR)
    }

    private fun answer(code: Int) = Bundle().apply { putInt("RESPONSE_CODE", code) }

    // What the app never asks the store for.
    override fun zzc(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?): Int = BillingResponseCode.FEATURE_NOT_SUPPORTED
    override fun zzd(apiVersion: Int, packageName: String?, sku: String?, extras: Bundle?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zze(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zzf(apiVersion: Int, packageName: String?, sku: String?, type: String?, developerPayload: String?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zzh(apiVersion: Int, packageName: String?, sku: String?, type: String?, extras: Bundle?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zzi(apiVersion: Int, packageName: String?, type: String?, continuationToken: String?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zzk(apiVersion: Int, packageName: String?, type: String?, extras: Bundle?) = answer(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun zzm(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzy?) = Unit
    override fun zzn(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzaa?) = Unit
    override fun zzo(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzac?) = Unit
    override fun zzp(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzae?) = Unit
    override fun zzq(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzag?) = Unit
    override fun zzr(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzai?) = Unit
    override fun zzs(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzak?) = Unit
    override fun zzt(apiVersion: Int, packageName: String?, extras: Bundle?, callback: zzap?) = Unit
}
