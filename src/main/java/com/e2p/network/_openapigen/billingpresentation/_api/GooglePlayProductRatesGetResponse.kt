package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * GooglePlay product rate items
 *
 * @param maxResults How many products were requested/received
 * @param totalItems How many products exist
 * @param `items` The product rate items
 */
@Serializable
data class GooglePlayProductRatesGetResponse @JvmOverloads constructor(
    @SerialName(value = "rateCardKey") val rateCardKey: Int? = null,
    @SerialName(value = "rateCardRefId") val rateCardRefId: String? = null,
    @SerialName(value = "signedKeys") val signedKeys: List<SignedKey>? = null,
    /* How many products were requested/received */
    @SerialName(value = "maxResults") val maxResults: Int? = null,
    /* How many products exist */
    @SerialName(value = "totalItems") val totalItems: Int,
    /* The product rate items */
    @SerialName(value = "items") val items: List<GooglePlayProductRatesGetResponseItem>,
)
