/*
 * Deserializable page of event guests; any missing field defaults to an empty list, a null token
 * or zero counts.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable
data class EventGuestsResponse(
    val users: List<EventGuestResponse> = emptyList(),
    val nextToken: String? = null,
    val interestedCount: Int = 0,
    val checkedInCount: Int = 0,
) {
    companion object
}
