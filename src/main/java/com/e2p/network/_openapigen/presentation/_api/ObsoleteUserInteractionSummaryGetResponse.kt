/*
 * Holds one user's interaction summary as a serializable response, where the user id and both
 * flags are required and each per-kind summary may be null.
 */
package com.e2p.network._openapigen.presentation._api




import com.e2p.network._openapigen.interaction._api.UserWinksSummary
import com.e2p.network._openapigen.interaction._api.UserBlocksSummary
import com.e2p.network._openapigen.interaction._api.MatchTalkSummary
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing userId, haveCommunicated or haveInteracted fails, while a missing
 * summary field falls back to null.
 */
@Serializable
data class ObsoleteUserInteractionSummaryGetResponse @JvmOverloads constructor(
    val userId: String,
    val winks: UserWinksSummary? = null,
    val favorite: UserFavoriteSummary? = null,
    val matchTalk: MatchTalkSummary? = null,
    val blocks: UserBlocksSummary? = null,
    val haveCommunicated: Boolean,
    val haveInteracted: Boolean,
)
