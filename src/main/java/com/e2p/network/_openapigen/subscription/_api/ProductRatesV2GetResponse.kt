/*
 * Holds the JSON body of a product-rates response for kotlinx.serialization, reading each property
 * from the key named in its @SerialName.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.Promo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalItems, taxRate, rateCardKey and rateCardRefId have no defaults, so decoding fails when the
 * JSON lacks any of them, while each nullable field left out of the JSON becomes null.
 */
@Serializable
data class ProductRatesV2GetResponse @JvmOverloads constructor(
    @SerialName(value = "maxResults") val maxResults: Int? = null,
    @SerialName(value = "totalItems") val totalItems: Int,
    @SerialName(value = "items") val items: List<ProductRatesV2GetResponseItem>? = null,
    @SerialName(value = "taxRate") val taxRate: kotlin.Double,
    @SerialName(value = "rateCardKey") val rateCardKey: Int,
    @SerialName(value = "rateCardRefId") val rateCardRefId: String,
    @SerialName(value = "iapSignedKeys") val iapSignedKeys: List<SignedKey>? = null,
    @SerialName(value = "promo") val promo: Promo? = null,
    @SerialName(value = "productRatesTrackingId") val productRatesTrackingId: String? = null
)
