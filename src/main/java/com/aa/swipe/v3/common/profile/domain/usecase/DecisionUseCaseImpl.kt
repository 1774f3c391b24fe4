/*
 * Carries out a swipe decision after gating it on profile quality. decide first calls
 * checkProfileQuality, and a returned id list marks the quality session as viewed and yields a
 * blocked outcome without sending anything. Otherwise YES and SUPER go through the like use case,
 * and every other decision is registered with the decision repository.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import com.aa.swipe.v3.attention.domain.usecases.SendLikeUseCase
import com.aa.swipe.v3.common.profile.domain.repo.DecisionResult
import com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository
import com.aa.swipe.v3.onboarding.domain.usecase.PhoenixFeatureUseCase

class DecisionUseCaseImpl(
    private val interactionsRepo: SwipeDecisionRepository,
    private val sendInteractionsUseCase: SendLikeUseCase,
    private val profileQualityFacade: ProfileQualityFacade,
    private val isNewOnboardingEnabledUseCase: PhoenixFeatureUseCase,
) : DecisionUseCase {
    override suspend fun decide(
        decision: SwipeDecision,
        userId: String,
        decisionOrigin: SourceOrigin?,
        trackingId: String?,
        contextTrackingId: String?,
        message: String?,
    ): DecisionOutcome {
        // Any non-null list, even an empty one, blocks the decision, and only this path calls
        // onSessionViewed.
        checkProfileQuality(decision)?.let { stepIds ->
            profileQualityFacade.onSessionViewed()
            return DecisionOutcome.ProfileQualityBlocked(stepIds)
        }
        if (decision == SwipeDecision.YES || decision == SwipeDecision.SUPER) {
            // A null origin is sent as 0, and only SUPER sets the prime flag.
            val likeOrigin = decisionOrigin?.value ?: 0
            val isPrime = decision == SwipeDecision.SUPER
            val interactionsResult =
                sendInteractionsUseCase.sendLike(
                    userId,
                    likeOrigin,
                    isPrime,
                    message,
                    trackingId,
                    contextTrackingId,
                )
            // Only InteractionsResult.Success counts as success; any other value passes its name
            // as the second argument, while Success passes null.
            val decisionResult =
                DecisionResult(
                    interactionsResult == InteractionsResult.Success,
                    interactionsResult.takeIf { it != InteractionsResult.Success }?.name,
                )
            return DecisionOutcome.Completed(decisionResult, interactionsResult)
        } else {
            // NO, SKIP, NOTE and any other non-like decision reach the repository, and the outcome
            // carries no interactions result.
            val decisionResult =
                interactionsRepo.registerDecision(
                    decision,
                    userId,
                    decisionOrigin,
                    trackingId,
                    contextTrackingId,
                )
            return DecisionOutcome.Completed(decisionResult)
        }
    }

    // Returns the ids of the profile quality steps still to complete when the decision is blocked, else null.
    private suspend fun checkProfileQuality(decision: SwipeDecision): List<Int>? {
        // Decisions outside these five are never blocked.
        if (
            decision !in
            listOf(SwipeDecision.YES, SwipeDecision.SUPER, SwipeDecision.NO, SwipeDecision.SKIP, SwipeDecision.NOTE)
        ) {
            return null
        }
        // Gating applies only while the Phoenix feature is enabled.
        if (isNewOnboardingEnabledUseCase.isPhoenixEnabled().not()) {
            return null
        }
        val state = profileQualityFacade.loadProfileQuality(true)
        // A null state or missing eligibility counts as not eligible.
        val isEligible = state?.profileCompletion?.info?.eligible == true
        if (isEligible && !profileQualityFacade.allStepsCompleted()) {
            // Ids come from each step's type value across the loaded state.
            return state.profileCompletion.steps.map { it.type.value }
        }
        return null
    }
}
