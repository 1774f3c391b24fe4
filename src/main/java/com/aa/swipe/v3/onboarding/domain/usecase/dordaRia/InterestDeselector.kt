package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.InterestsState

interface InterestDeselector {
    /**
     * Takes only a Loaded state; the result may be any InterestsState subtype.
     */
    suspend fun deselect(state: InterestsState.Loaded, interestId: String): InterestsState
}
