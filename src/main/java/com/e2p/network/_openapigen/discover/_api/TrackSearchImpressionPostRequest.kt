/*
 * Serializable request body that pairs a call id and a search type with the list of topspot
 * impressions to track, and every field is optional.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SearchType
import kotlinx.serialization.Serializable

@Serializable
public data class TrackSearchImpressionPostRequest @JvmOverloads constructor(
    public val callId: String? = null,
    public val searchTypeId: SearchType? = null,
    public val impressions: List<TrackSearchImpressionTopSpotImpression>? = null,
)
