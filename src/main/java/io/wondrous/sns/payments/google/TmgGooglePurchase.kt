/*
 * Parses a purchase JSON string into mutable fields alongside its item type, signature and
 * tracker, and derives a TMG order id from the developer payload each time it is read.
 */
package io.wondrous.sns.payments.google

import tracking.Tracker
import org.json.JSONException
import org.json.JSONObject

@Deprecated("This class is deprecated and will be deleted." )
class TmgGooglePurchase constructor(val itemType: String, val originalJson: String?, val tracker: Tracker, originalSignature: String?) {

    val tmgOrderId: String?
        get() = try {
            // Parses developerPayload anew on every read; if it is not a JSON object, the
            // exception goes to the tracker and null is returned.
            JSONObject(developerPayload).optString("tmgOrderId")
        } catch (e: JSONException) {
            tracker.trackException(e)
            null
        }

    var orderId: String = ""
    var packageName: String = ""
    var productId: String = ""
    var purchaseTime: Long = 0
    /**
     * Stays -1 only when originalJson is null; otherwise a missing key gives 0 from optInt.
     */
    var purchaseState: Int = -1
    var developerPayload: String = ""
    var purchaseToken: String = ""
    var signature: String? = originalSignature

    init {
        if (originalJson != null) {
            val jsonResponse = JSONObject(originalJson)
            orderId = jsonResponse.optString("orderId")
            packageName = jsonResponse.optString("packageName")
            productId = jsonResponse.optString("productId")
            purchaseTime = jsonResponse.optLong("purchaseTime")
            purchaseState = jsonResponse.optInt("purchaseState")
            developerPayload = jsonResponse.optString("developerPayload")
            // Prefers the "token" key and falls back to "purchaseToken"; both absent gives an
            // empty string.
            purchaseToken = jsonResponse.optString("token", jsonResponse.optString("purchaseToken"))
        }
    }

    override fun toString(): String {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson
    }

    companion object {
    }

}
