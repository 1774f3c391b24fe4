/*
 * Decodes a title and a description read from JSON key subTitle; missing fields stay null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionTaglineDetailsDto(
    val title: String? = null,
    @SerialName("subTitle")
    val description: String? = null,
)
