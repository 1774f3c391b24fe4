/*
 * Describes one subscription tagline entry for kotlinx.serialization, mapping JSON keys such as
 * "ordinal" and "taglineText" to shorter property names.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so JSON that omits any key still decodes;
 * rateCardType is read through RateCardTypeDtoSerializer.
 */
@Serializable
data class SubscriptionTaglineDto(
    @SerialName("rateCardType")
    @Serializable(with = RateCardTypeDtoSerializer::class)
    val type: RateCardTypeDto? = null,
    @SerialName("ordinal")
    val order: Int? = null,
    @SerialName("taglineText")
    val tagline: SubscriptionTaglineDetailsDto? = null,
    @SerialName("callToActionText")
    val cta: SubscriptionTaglineDetailsDto? = null,
    val webPurchaseDetails: PurchaseDetailsDto? = null,
    val inAppPurchaseDetails: PurchaseDetailsDto? = null,
    val features: Map<String, List<SubscriptionTaglineFeatureDto>>? = null,
)
