/*
 * Serializable pairing of a nullable cursor with a page size; neither field has a default value.
 */
package com.aa.swipe.network.domains.interactions.dto

import kotlinx.serialization.Serializable

@Serializable
data class MatchSectionPaginationDto(
    val nextCursor: String?,
    val pageSize: Int,
)
