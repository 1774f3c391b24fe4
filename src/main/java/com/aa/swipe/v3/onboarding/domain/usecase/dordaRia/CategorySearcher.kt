/*
 * Declares one suspending fetch of interests for a category, optionally narrowed by search text.
 */
package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState

interface CategorySearcher {
    suspend fun fetchCurrentInterests(
        state: OnboardingState.InterestsState,
        categoryId: Int,
        searchInput: String = "",
    ): OnboardingState?
}
