/*
 * Holds the decoded body of a received-pending matches response, in which only the first-up flag
 * is required.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class AffinityMatchesReceivedPendingGetResponse @JvmOverloads constructor(
    val showFirstUpSection: Boolean,
    val matches: AffinityMatchesGetResponse? = null,
    val sortOptions: List<SortOptionInfo>? = null,
    val categories: List<FilterCategoryInfo>? = null,
    val dailyLikeRevealDetails: DailyLikeRevealDetails? = null
)
