/*
 * Decodes a subscription feature: string-keyed feature data, plus a type and name read from the
 * JSON keys productFeatureId and productFeatureName.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * featureType is read through FeatureTypeDtoSerializer instead of default decoding; omitted keys
 * decode to null.
 */
@Serializable
data class SubscriptionFeatureDto(
    val feature: Map<String, SubscriptionFeatureDataDto>? = null,
    @SerialName(value = "productFeatureId")
    @Serializable(with = FeatureTypeDtoSerializer::class)
    val featureType: FeatureTypeDto? = null,
    @SerialName(value = "productFeatureName")
    val featureTypeName: String? = null,
)
