/*
 * Declares the suspend operations for a swipe decision: registering it for a user, and tracking an
 * analytics event for it.
 */
package com.aa.swipe.v3.common.profile.domain.repo

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.swipe.SwipeDecision

// Repository for registering swipe decisions (like/dislike/super like) from a profile
interface SwipeDecisionRepository {
    suspend fun registerDecision(
        decision: SwipeDecision,
        userId: String,
        decisionOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?
    ): DecisionResult

    /**
     * Takes the DecisionResult that registerDecision returns, so tracking follows registration.
     */
    suspend fun trackDecisionEvent(
        decision: SwipeDecision,
        userId: String,
        eventInfo: EventInfoDTO,
        decisionResult: DecisionResult
    )
}
