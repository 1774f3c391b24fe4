package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

/**
 * Use case for retrieving the next onboarding step.
 */
fun interface GetNextOnboardingStateUseCase {
    /**
     * Nullable, so callers must handle the case with no next state.
     */
    operator fun invoke(): OnboardingState?
}
