/*
 * Serializable holder whose every field, including the string-to-string map, defaults to null, so
 * JSON that omits any key still decodes.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class DiscountOfferGetResponse @JvmOverloads constructor(
    val ruleId: String? = null,
    val promoId: String? = null,
    val imgUrl: String? = null,
    val bannerStyle: String? = null,
    val ruleResults: Map<String, String>? = null,
)
