/*
 * Serializable status reply holding a challenge list that may be null, so readers must handle its
 * absence.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengesStatusResponse(
    val challenges: List<Challenge>?
) {
    companion object
}
