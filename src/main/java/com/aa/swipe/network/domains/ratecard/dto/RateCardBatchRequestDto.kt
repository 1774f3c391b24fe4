/*
 * Carries the optional parameters of a batch rate-card request for kotlinx serialization; every
 * field defaults to null, so callers set only what they need.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, except isWebCheckoutEnabled, which is written and
 * read as "webCheckoutEnabled".
 */
@Serializable
data class RateCardBatchRequestDto(
    val sourceEvent: String? = null,
    val isoCurrencyCode: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val areaId: Int? = null,
    val promoId: String? = null,
    val offerTypes: List<RateCardOfferTypeDto>? = null,
    val rateCardTypes: Map<Int, RateCardTypeDto>? = null,
    val maxResults: Int? = null,
    @SerialName("webCheckoutEnabled")
    val isWebCheckoutEnabled: Boolean? = null,
)
