/*
 * Serializable rate-card request where every field is nullable and defaults to null; the rate-card
 * type and each offer-type element go through custom serializers.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Whether unset null fields appear in the output depends on the encoder's encodeDefaults setting.
 */
@Serializable
data class RateCardRequestDto(
    @Serializable(with = RateCardTypeDtoSerializer::class)
    val rateCardType: RateCardTypeDto? = null,
    val isoCurrencyCode: String? = null,
    val sourceEvent: String? = null,
    val sourceOrigin: String? = null,
    val countryCode: String? = null,
    val currencySymbol: String? = null,
    val areaId: Int? = null,
    val offerTypes: List<@Serializable(with = RateCardOfferTypeDtoSerializer::class) RateCardOfferTypeDto>? = null
)
