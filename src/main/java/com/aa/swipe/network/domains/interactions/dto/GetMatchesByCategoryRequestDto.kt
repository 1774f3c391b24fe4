/*
 * Serializable request naming which match sections to fetch, each keyed to its pagination
 * settings.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetMatchesByCategoryRequestDto(
    val includeSections: Map<String, MatchSectionPaginationDto>,
)
