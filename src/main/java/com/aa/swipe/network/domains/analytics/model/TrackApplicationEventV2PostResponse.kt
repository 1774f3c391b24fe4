/*
 * Serializable response body carrying the id returned for a tracked application event.
 */
package com.aa.swipe.network.domains.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class TrackApplicationEventV2PostResponse(
    val id: String,
)
