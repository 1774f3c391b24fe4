/*
 * Holds the decoded fields of a one-click purchase call to action.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts JSON that omits any of these keys.
 */
@Serializable
data class OneClickPurchaseCtaDto(
    val ctaText: RedirectCtaTextDto? = null,
    val description: String? = null,
    val productId: String? = null,
    val basePlanId: String? = null,
    val subscriptionGroupId: String? = null,
    val legal: LegalDto? = null,
)
