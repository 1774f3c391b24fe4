/*
 * Declares a suspend call that records a swipe decision event together with its event info and
 * decision result.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult

interface SaveDecisionResultUseCase {
    suspend fun saveDecision(
        decision: SwipeDecision,
        userId: String,
        eventInfo: EventInfoDTO,
        decisionResult: DecisionResult,
    )
}
