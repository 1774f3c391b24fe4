/*
 * Models one subscription tagline feature for kotlinx.serialization; every field defaults to null,
 * so JSON without those keys still decodes.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTaglineFeatureDto(
    val featureType: Int? = null,
    val featureTypeName: String? = null,
    val frequencyDays: Int? = null,
    val frquencyQuantity: Int? = null,
    val isUnlimited: Boolean? = null,
    val isRecurring: Boolean? = null
) {
    companion object
}
