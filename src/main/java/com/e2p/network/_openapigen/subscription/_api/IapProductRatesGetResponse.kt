package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.IapProductRatesGetResponseItem
import kotlinx.serialization.Serializable

/**
 * Response object that holds the rates for the products on this rate card.
 */
@Serializable
data class IapProductRatesGetResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<IapProductRatesGetResponseItem>? = null,
    val rateCardKey: Int? = null,
    val rateCardRefId: String? = null,
    val signedKeys: List<SignedKey>? = null,
)
