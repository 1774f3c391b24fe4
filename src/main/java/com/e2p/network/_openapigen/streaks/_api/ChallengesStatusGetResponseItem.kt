/*
 * One challenge's status: the content to show, its reward, eligibility and the reason for it,
 * status and time window.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.streaks._enum.ChallengeStatus
import kotlinx.serialization.Serializable

/**
 * Only challengeId is required; status accepts just NotStarted or Completed by name, so with
 * default settings any other value fails decoding.
 */
@Serializable
data class ChallengesStatusGetResponseItem @JvmOverloads constructor(
    val challengeId: Int,
    val content: List<ChallengeContent>? = null,
    val reward: ChallengesStatusRewardDetail? = null,
    val eligible: Boolean? = null,
    val eligibilityReason: String? = null,
    val status: ChallengeStatus? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
)
