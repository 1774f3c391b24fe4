/*
 * Describes one group of affinity matches in a response, with its section count, display text, the
 * matches and a cursor for paging further.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchSectionGroup

import kotlinx.serialization.Serializable

/**
 * Only sectionCount and hasMoreResults have no defaults, so decoding fails unless the JSON
 * contains both; every other field falls back to null when absent.
 */
@Serializable
data class AffinityMatchSectionGroupPostResponseItem @JvmOverloads constructor(
    val type: MatchSectionGroup? = null,
    val sectionCount: Int,
    val title: String? = null,
    val subtext: String? = null,
    val matches: List<AffinityMatchesGetResponseItem>? = null,
    val nextCursor: String? = null,
    val hasMoreResults: Boolean
)
