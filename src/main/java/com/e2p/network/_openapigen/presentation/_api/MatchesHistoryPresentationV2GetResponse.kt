/*
 * Groups four optional sections of a matches-history presentation response, each nullable and null
 * by default.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class MatchesHistoryPresentationV2GetResponse @JvmOverloads constructor(
    val matchesHistory: MatchesHistoryPresentationV2MatchesHistoryV2GetPresentationResponse? = null,
    val videoCallOptins: VideoCallOptinsGetResponse? = null,
    val dateDetailsStatus: MatchesHistoryPresentationV2DateDetailsStatus? = null,
    val calendar: MatchesHistoryPresentationV2CalendarPresentationGetResponse? = null,
)
