/*
 * Holds a decoded message consent reply, with every field nullable and null when absent.
 */
package com.aa.swipe.network.domains.interactions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageConsentResponse(
    val requiresInput: Boolean? = null,
    @SerialName("maxResults")
    val maxRsults: Int? = null,
    val totalItems: Int? = null,
    val items: List<ConsentItem>? = null,
)
