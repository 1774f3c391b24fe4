/*
 * Purchase order request serialized by Moshi, with each Kotlin property renamed to the JSON key
 * given in its @Json annotation. The sku, order number, token and time are required, while amount,
 * currency and impression id may be null. The model class it reports is EmptyResponse.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.aa.swipe.network.retrofit.EmptyResponse

@JsonClass(generateAdapter = true)
class PurchaseOrderRequest(
    @Json(name = "vendorProductId") val sku: String,
    @Json(name = "transactionId") val orderNumber: String,
    @Json(name = "transactionToken") val token: String,
    @Json(name = "transactionTime") val orderTimeMillis: Long,
    @Json(name = "transactionAmount") val amount: Double?,
    @Json(name = "currencyCode") val currency: String?,
    @Json(name = "rateCardImpressionId") val impressionId: String?,
) : DataRequest<EmptyResponse>() {
    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> {
        return dataType
    }
}
