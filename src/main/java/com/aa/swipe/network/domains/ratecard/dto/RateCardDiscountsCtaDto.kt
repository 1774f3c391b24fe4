package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Discounts CTA DTO
 */
@Serializable
data class RateCardDiscountsCtaDto(
    val source: RateCardDiscountsCtaSourceDto? = null,
    val text: String? = null,
    val subText: String? = null,
)
