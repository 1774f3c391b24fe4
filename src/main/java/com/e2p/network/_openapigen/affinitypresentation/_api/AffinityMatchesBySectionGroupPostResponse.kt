package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

/**
 * Response containing per-section buckets of matches.
 */
@Serializable
data class AffinityMatchesBySectionGroupPostResponse @JvmOverloads constructor(
    val sections: List<AffinityMatchSectionGroupPostResponseItem>? = null,
)
