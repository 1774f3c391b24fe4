/*
 * Serializable request body that names the challenge to start by its integer id.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeStartRequest(
    val challengeId: Int
) {
    companion object
}
