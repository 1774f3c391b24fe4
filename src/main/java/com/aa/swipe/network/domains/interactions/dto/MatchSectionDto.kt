/*
 * Serializable section of matches: a list of connections plus a cursor and a more-results flag for
 * fetching further pages.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.Connection
import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, fields that have defaults may be missing from input, while type,
 * sectionCount and title must be present.
 */
@Serializable
data class MatchSectionDto(
    val type: Int,
    val sectionCount: Int,
    val title: String,
    val subtext: String? = null,
    val matches: List<Connection> = emptyList(),
    val nextCursor: String? = null,
    val hasMoreResults: Boolean = false,
)
