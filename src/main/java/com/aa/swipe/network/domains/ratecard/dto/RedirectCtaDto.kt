/*
 * Carries an optional call-to-action text and the rate card it points to.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class RedirectCtaDto(
    val ctaText: RedirectCtaTextDto? = null,
    val rateCardType: RateCardTypeDto? = null,
    val rateCardTypeName: String? = null,
)
