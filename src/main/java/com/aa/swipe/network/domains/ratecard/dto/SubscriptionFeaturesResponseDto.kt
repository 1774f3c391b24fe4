/*
 * Decodes a feature list and string-keyed call-to-action texts, read from JSON key
 * callToActionText; absent fields stay null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionFeaturesResponseDto(
    val features: List<SubscriptionFeatureDto>? = null,
    @SerialName("callToActionText")
    val ctaText: Map<String, SubscriptionFeatureCtaDto>? = null,
)
