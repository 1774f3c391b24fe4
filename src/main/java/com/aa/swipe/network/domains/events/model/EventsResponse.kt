/*
 * Holds a list of event summaries plus a nextToken that is null when the key is omitted.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(
    val events: List<EventSummary>,
    val nextToken: String? = null,
)
