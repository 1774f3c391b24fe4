/*
 * Deserializes an optional list of discount interstitials and an optional string-keyed map of
 * discount info, each null when missing.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class RateCardDiscountsResponseDto(
    val interstitials: List<RateCardDiscountInterstitialDto>? = null,
    val discountInfo: Map<String, DiscountInfoDto>? = null,
) {
    companion object
}
