/*
 * Suspending contract that adds an interest to an interests state, returning an optional state.
 */
package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState

interface AddCurrentInterestUseCase {
    suspend fun addInterest(state: OnboardingState.InterestsState): OnboardingState?
}
