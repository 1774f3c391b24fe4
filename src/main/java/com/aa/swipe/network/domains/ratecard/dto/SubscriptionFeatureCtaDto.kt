package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

/**
 * The call-to-action text of one subscription tier in the features response (callToActionText,
 * keyed by the tier's tag). No file held it; written from its callers
 * (SubscriptionFeaturesResponseDto, SubscriptionFeaturesRepository).
 */
@Serializable
data class SubscriptionFeatureCtaDto(
    val title: String? = null,
    val description: String? = null,
)
