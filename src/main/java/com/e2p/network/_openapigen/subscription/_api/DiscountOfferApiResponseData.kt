/*
 * Holds the discount offer payload decoded by kotlinx.serialization. Every property defaults to
 * null, so JSON that lacks a key still decodes.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
data class DiscountOfferApiResponseData @JvmOverloads constructor(
    val ruleId: String? = null,
    val promoId: String? = null,
    val imgUrl: String? = null,
    val bannerStyle: String? = null,
    val ruleResults: Map<String, String>? = null,
)
