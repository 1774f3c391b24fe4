/*
 * Holds the product, transaction id, token and time of an earlier order as a DataRequest whose
 * reply is typed as EmptyResponse. The @Json annotations give the serialized keys, such as sku
 * sent as vendorProductId.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.squareup.moshi.Json
import com.aa.swipe.network.retrofit.EmptyResponse

class RestoreOrderRequest(
    @Json(name = "vendorProductId") private val sku: String,
    @Json(name = "transactionId") private val orderNumber: String,
    @Json(name = "transactionToken") private val token: String,
    @Json(name = "transactionTime") private val orderTimeMillis: Long
) : DataRequest<EmptyResponse>() {

    private val dataType: Class<EmptyResponse> = EmptyResponse::class.java
    override fun getModelClass(): Class<EmptyResponse> = dataType
}
