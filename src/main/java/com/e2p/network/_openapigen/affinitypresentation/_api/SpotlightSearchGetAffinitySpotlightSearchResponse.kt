/*
 * One page of spotlight profiles, shaped like ProfileAttributeCategoryResponse: only totalItems is
 * required, and items is null, not an empty list, when absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SpotlightSearchGetAffinitySpotlightSearchResponse @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: List<SpotlightSearchGetAffinitySpotlightSearchResponseAffinitySpotlightProfileDisplayDetails>? = null,
)
