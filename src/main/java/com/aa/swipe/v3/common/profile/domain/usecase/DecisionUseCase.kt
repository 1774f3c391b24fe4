/*
 * Declares one suspend entry point that turns a swipe decision on a user into a DecisionOutcome,
 * with an optional message.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.swipe.SwipeDecision

interface DecisionUseCase {
    suspend fun decide(
        decision: SwipeDecision,
        userId: String,
        decisionOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?,
        message: String? = null,
    ): DecisionOutcome
}
