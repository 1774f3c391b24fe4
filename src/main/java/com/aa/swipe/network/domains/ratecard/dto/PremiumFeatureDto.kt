/*
 * Serializable premium feature record; every field defaults to null when missing.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class PremiumFeatureDto(
    val title: String? = null,
    val subTitle: String? = null,
    @Serializable(with = FeatureTypeDtoSerializer::class)
    val featureType: FeatureTypeDto? = null,
    val featureTypeName: String? = null,
    val displayContent: DisplayContentDto? = null
)
