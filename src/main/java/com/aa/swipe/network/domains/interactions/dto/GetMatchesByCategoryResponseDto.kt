/*
 * Serializable response holding match sections; a missing sections field decodes to an empty list.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetMatchesByCategoryResponseDto(
    val sections: List<MatchSectionDto> = emptyList(),
)
