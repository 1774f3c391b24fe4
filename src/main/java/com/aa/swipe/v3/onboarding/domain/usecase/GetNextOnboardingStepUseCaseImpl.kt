package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

/**
 * Returns the next onboarding state that the user should see.
 * States that are not actionable are skipped: this use case keeps reading states from the
 * repository until it reaches an actionable one or runs out of states.
 */
class GetNextOnboardingStepUseCaseImpl(
    private val onboardingRepo: OnboardingRepository
) : GetNextOnboardingStateUseCase {

    override fun invoke(): OnboardingState? {
        var currentState = onboardingRepo.getState()

        // getState runs again on every pass, so the repository must move on to another state each
        // time or this never ends.
        while (currentState != null && !currentState.isActionableState()) {
            currentState = onboardingRepo.getState()
        }

        return currentState
    }

    /**
     * Any state type not listed here is skipped, and so is a completed bio item.
     */
    fun OnboardingState.isActionableState(): Boolean {
        return this is OnboardingState.AttributeState ||
                this is OnboardingState.ChapterState ||
                this is OnboardingState.OnboardingEssayItem ||
                this is OnboardingState.TransitionState ||
                this is OnboardingState.HeightState ||
                this is OnboardingState.OnboardingDateItem ||
                this is OnboardingState.EssaysState ||
                this is OnboardingState.InterestsState ||
                (this is OnboardingState.OnboardingBioItem && !isComplete())
    }

}
