package com.aa.swipe.network.domains.counts.model

import com.aa.swipe.network.domains.counts.dto.AffinityCountsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result wrapper for affinity counts response.
 *
 * @property counts The affinity counts data
 */
@Serializable
data class AffinityCountsResult(
    @SerialName("matchesCounts")
    val counts: AffinityCountsDto? = null
)
