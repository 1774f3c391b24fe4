/*
 * Serializable reply to a challenge start, echoing the id alongside a status string and start and
 * end times.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeStartResponse(
    val challengeId: Int,
    val status: String,
    val startTime: Long,
    val endTime: Long
) {
    companion object
}
