package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesSortOrder
import kotlinx.serialization.Serializable

/**
 * Request to get affinity matches grouped by section.
 */
@Serializable
data class AffinityMatchesBySectionGroupPostRequest @JvmOverloads constructor(
    val includeSections: Map<String, Int>? = null,
    val includeSelfieVerificationStatus: Boolean,
    val sortOrder: MatchesSortOrder? = null,
)
