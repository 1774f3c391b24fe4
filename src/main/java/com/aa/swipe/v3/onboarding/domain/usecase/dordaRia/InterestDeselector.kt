package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState

interface InterestDeselector {
    /**
     * Takes only an InterestsState; the result may be any OnboardingState subtype.
     */
    suspend fun setInterestSelected(state: OnboardingState.InterestsState, interestId: String): OnboardingState?
}
