/*
 * Models the reply to completing a challenge as a kotlinx.serialization data class.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.streaks._enum.ChallengeStatus
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless challengeId and declined are present, since only they lack defaults; every
 * other field becomes null when absent.
 */
@Serializable
data class ChallengeCompletePostResponse @JvmOverloads constructor(
    val challengeId: Int,
    val content: List<ChallengeContent>? = null,
    val reward: ChallengeCompletePostResponseRewardDetail? = null,
    val status: ChallengeStatus? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val declined: Boolean,
    val challengeIncompleteReason: String? = null
)
