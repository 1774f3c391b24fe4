package com.aa.swipe.v3.common.profile.domain.usecase

import app.ratecard.SourceOrigin
import com.aa.swipe.swipe.SwipeDecision

interface DecisionUseCase {
    /**
     * The message defaults to null so callers without a note may omit it.
     */
    suspend fun decide(
        decision: SwipeDecision,
        userId: String,
        decisionOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?,
        message: String? = null,
    ): DecisionOutcome
}
