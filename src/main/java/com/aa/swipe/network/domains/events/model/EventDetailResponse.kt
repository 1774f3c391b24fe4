/*
 * Holds the decoded payload of one event's detail, as a kotlinx serialization model.
 */
package com.aa.swipe.network.domains.events.model

import com.aa.swipe.network.domains.StringOrNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties read differently named JSON keys, and communityPostId is decoded by
 * StringOrNumberSerializer into postId. Keys with defaults may be missing; the others must be
 * present, and under default Json settings that includes venueAddress even when null.
 */
@Serializable
data class EventDetailResponse(
    val id: String,
    val title: String,
    val imageUrl: String,
    @SerialName("startDate") val startDateTime: String,
    @SerialName("endDate") val endDateTime: String,
    @SerialName("locationLabel") val location: String,
    @SerialName("venueAddress") val address: String?,
    val description: String,
    val rsvpUrl: String? = null,
    @SerialName("communityPostId") @Serializable(with = StringOrNumberSerializer::class) val postId: String? = null,
    val shareUrl: String? = null,
    val partnerships: List<Partnership> = emptyList(),
    val ianaTimezone: String,
    val interestedState: com.aa.swipe.network.domains.events.model.EventInterestState? = null,
)
