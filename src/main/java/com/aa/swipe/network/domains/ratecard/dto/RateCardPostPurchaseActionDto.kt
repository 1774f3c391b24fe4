/*
 * Serializable payload holding an optional upsell rate card type, decoded through
 * RateCardTypeDtoSerializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * A missing upsellRateCardType field decodes to null through its default value.
 */
@Serializable
data class RateCardPostPurchaseActionDto(
    @Serializable(with = RateCardTypeDtoSerializer::class)
    val upsellRateCardType: RateCardTypeDto? = null,
)
