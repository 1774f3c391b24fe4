/*
 * Parses a product detail JSON string into mutable fields and keeps the raw JSON, an item type
 * defaulting to "inapp", and a tracker. Equality and hashing use only those three constructor
 * values, not the parsed fields.
 */
package io.wondrous.sns.payments.google

import tracking.Tracker
import org.json.JSONObject

@Deprecated("This class is deprecated and will be deleted." )
class IapSkuDetails constructor(val itemType: String = "inapp", val originalJson: String?, val tracker: Tracker) {

    var productId: String = ""
    var type: String = ""
    var price: String = ""
    var priceAmountMicros: Long = 0
    var priceCurrencyCode: String = ""
    var title: String = ""
    var description: String = ""
    var reserved: String = ""

    /**
     * With null JSON every field keeps its default; a non-null string that is not a JSON object
     * makes the JSONObject constructor throw JSONException. Missing keys give empty strings or
     * zero through the opt methods.
     */
    init {
        if (originalJson != null) {
            val jsonResponse = JSONObject(originalJson)
            productId = jsonResponse.optString("productId")
            type = jsonResponse.optString("type")
            price = jsonResponse.optString("price")
            priceAmountMicros = jsonResponse.optInt("price_amount_micros").toLong()
            priceCurrencyCode = jsonResponse.optString("price_currency_code")
            title = jsonResponse.optString("title")
            description = jsonResponse.optString("description")
        }
    }

    override fun toString(): String {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapSkuDetails) return false

        if (itemType != other.itemType) return false
        if (originalJson != other.originalJson) return false
        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemType.hashCode()
        // Null JSON adds 0, matching equals, where two null JSON values compare equal.
        result = 31 * result + (originalJson?.hashCode() ?: 0)
        result = 31 * result + tracker.hashCode()
        return result
    }

    companion object {
    }

}
