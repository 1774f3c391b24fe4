/*
 * Records a decision result by passing all four arguments unchanged to the repository's
 * trackDecisionEvent. It keeps no state and adds no logic, so any failure comes from the
 * repository.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.api.dto.EventInfoDTO
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository

class SaveDecisionResultUseCaseImpl(
    private val interactionsRepo: SwipeDecisionRepository,
) : SaveDecisionResultUseCase {
    override suspend fun saveDecision(
        decision: SwipeDecision,
        userId: String,
        eventInfo: EventInfoDTO,
        decisionResult: DecisionResult,
    ) {
        interactionsRepo.trackDecisionEvent(
            decision,
            userId,
            eventInfo,
            decisionResult,
        )
    }
}
