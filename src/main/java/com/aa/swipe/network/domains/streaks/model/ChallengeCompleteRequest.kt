/*
 * Serializable payload holding a challenge id and whether that challenge was declined.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeCompleteRequest(
    val challengeId: Int,
    val declined: Boolean
)
