/*
 * Describes one event as decoded by kotlinx.serialization, mapping the JSON keys startDate,
 * endDate, locationLabel and venueAddress onto differently named properties.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the input or decoding fails; an absent venueAddress
 * becomes an empty string, while an explicit null stays null.
 */
@Serializable
data class EventSummary(
    val id: String,
    val title: String,
    val imageUrl: String,
    @SerialName("startDate")
    val startDateTime: String,
    @SerialName("endDate")
    val endDateTime: String,
    @SerialName("locationLabel")
    val location: String,
    @SerialName("venueAddress")
    val address: String? = "",
    val rsvpUrl: String? = null,
    val shareUrl: String? = null,
    val partnerships: List<Partnership> = emptyList(),
    val ianaTimezone: String,
    val interestedState: EventInterestState? = null,
    val previewUsers: List<PreviewUser> = emptyList(),
    val interestedCount: Int = 0,
)
