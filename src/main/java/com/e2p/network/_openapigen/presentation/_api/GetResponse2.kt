/*
 * Carries one serializable response that bundles matches, pending matches, expert conversations,
 * date-detail status and calendar summary.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, but the Boolean flag has no default and must always be supplied.
 */
@Serializable
data class GetResponse2 @JvmOverloads constructor(
    val matches: MatchesGetResponse? = null,
    val pendingMatches: MatchesGetResponse? = null,
    val expertConversations: List<ExpertConversation>? = null,
    val dateDetailsStatus: ProfilesDateDetailStatusGetResponse? = null,
    val calendarSummary: CalendarSummaryGetResponse? = null,
    val isEligibleForAntiGhostingAd: kotlin.Boolean,
)
