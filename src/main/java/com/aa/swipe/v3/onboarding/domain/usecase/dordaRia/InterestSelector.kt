package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState

interface InterestSelector {
    /**
     * Takes only an InterestsState; the result may be any OnboardingState subtype.
     */
    suspend fun removeInterest(state: OnboardingState.InterestsState, interestId: String): OnboardingState?
}
