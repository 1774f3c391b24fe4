package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SortOption
import kotlinx.serialization.Serializable

/**
 * Wrapper DTO for the get connections response.
 */
@Serializable
data class GetConnectionsWrapperDto(
    val showFirstUpSection: Boolean? = null,
    val matches: ConnectionsResult? = null,
    val pendingMatches: ConnectionsResult? = null,
    val pendingNotes: ConnectionsResult? = null,
    val categories: List<Category> = emptyList(),
    val sortOptions: List<SortOption> = emptyList(),
    val dailyLikeRevealDetails: DailyLikeRevealDetailsDto? = null,
)
