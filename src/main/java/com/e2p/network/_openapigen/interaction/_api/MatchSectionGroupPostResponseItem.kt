/*
 * Serializable page of matches for one match section group, with optional labels and a cursor for
 * fetching further results.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.interaction._enum.MatchSectionGroup
import kotlinx.serialization.Serializable

/**
 * sectionCount and hasMoreResults have no defaults, so decoding fails when either field is absent.
 */
@Serializable
data class MatchSectionGroupPostResponseItem @JvmOverloads constructor(
    val type: MatchSectionGroup? = null,
    val sectionCount: Int,
    val title: String? = null,
    val subtext: String? = null,
    val matches: List<MatchesGetResponseItem>? = null,
    val nextCursor: String? = null,
    val hasMoreResults: Boolean,
)
