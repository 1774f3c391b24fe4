package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.InterestsState

interface InterestSelector {
    /**
     * Takes only a Loaded state; the result may be any InterestsState subtype.
     */
    suspend fun select(state: InterestsState.Loaded, interestId: String): InterestsState
}
