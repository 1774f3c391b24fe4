/*
 * Result of starting a challenge: its id, status, and start and end times as Longs.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.streaks._enum.ChallengeStatus
import kotlinx.serialization.Serializable

/**
 * Only challengeId is required; status is decoded by entry name.
 */
@Serializable
data class ChallengeStartPostResponse @JvmOverloads constructor(
    val challengeId: Int,
    val status: ChallengeStatus? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
)
