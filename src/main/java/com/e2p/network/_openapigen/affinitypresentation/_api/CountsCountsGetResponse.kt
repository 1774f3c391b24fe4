package com.e2p.network._openapigen.affinitypresentation._api

import com.aa.swipe.network.domains.counts.dto.AffinityCountsDto
import kotlinx.serialization.Serializable

/**
 * Reply of GET /api/affinity/counts: the match and interaction counts under "matchesCounts".
 */
@Serializable
public data class CountsCountsGetResponse(
  val matchesCounts: AffinityCountsDto? = null
)
