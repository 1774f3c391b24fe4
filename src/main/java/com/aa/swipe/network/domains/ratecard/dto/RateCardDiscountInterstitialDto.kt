/*
 * Holds the serialized shape of a rate card discount interstitial: its type, layout, title and
 * banner resources, features, timer, call to action and promo id.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes. The JSON keys
 * rateCardType and rateCardTypeName map to type and name.
 */
@Serializable
data class RateCardDiscountInterstitialDto(
    @SerialName("rateCardType")
    val type: RateCardTypeDto? = null,
    @SerialName("rateCardTypeName")
    val name: String? = null,
    val layoutType: RateCardLayoutTypeDto? = null,
    val title: RateCardDiscountsResourcesDto? = null,
    val banner: RateCardDiscountsResourcesDto? = null,
    val features: List<PremiumFeatureDto>? = null,
    val timer: RateCardDiscountsTimerDto? = null,
    val cta: RateCardDiscountsCtaDto? = null,
    val promoId: String? = null
)
