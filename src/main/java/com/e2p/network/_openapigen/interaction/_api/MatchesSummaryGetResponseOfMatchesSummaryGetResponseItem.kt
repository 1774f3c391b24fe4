/*
 * A serializable page of match summaries; totalItems must be present in the JSON, while maxResults
 * and items may be absent and default to null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
public data class MatchesSummaryGetResponseOfMatchesSummaryGetResponseItem @JvmOverloads constructor(
    val maxResults: Int? = null,
    val totalItems: Int,
    val items: kotlin.collections.List<com.e2p.network._openapigen.interaction._api.MatchesSummaryGetResponseItem>? = null
)
