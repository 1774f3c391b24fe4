/*
 * Holds an event's category and action with optional device id, extra string pairs and timestamp,
 * for kotlinx serialization.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp property is serialized under the name createdAtDateTimeOffset and defaults to
 * null.
 */
@Serializable
data class EventRequestDTO(
    val eventCategory: String,
    val eventAction: String,
    val deviceId: String?,
    val additionalInfo: Map<String, String>?,
    @SerialName("createdAtDateTimeOffset") val timestamp: String? = null,
) {
    companion object
}
