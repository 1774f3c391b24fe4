/*
 * Decodes the response's taglines JSON array into features; if that key is missing, features stays
 * null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTaglineResponseDto(
    @SerialName("taglines")
    val features: List<SubscriptionTaglineDto>? = null
) {
    companion object
}
