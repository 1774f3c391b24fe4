package com.e2p.network._openapigen.interaction._api


import com.e2p.network._openapigen.presentation._api.UserFavoriteSummary
import kotlinx.serialization.Serializable

/**
 * 상대 사용자와의 인터랙션 요약 정보
 */
@Serializable
data class ObsoleteUserInteractionSummaryGetResponse @JvmOverloads constructor(
    /**
     * 대상 사용자 ID
     */
    val userId: String,
    val winks: UserWinksSummary? = null,
    val favorite: UserFavoriteSummary? = null,
    val matchTalk: MatchTalkSummary? = null,
    val blocks: UserBlocksSummary? = null,
    val haveCommunicated: Boolean,
    val haveInteracted: Boolean,
)
