package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.InterestsState

interface CategorySearcher {
    /**
     * When searchInput is omitted, the search runs with an empty query.
     */
    suspend fun searchCategory(
        state: InterestsState.Loaded,
        categoryId: Int,
        searchInput: String = "",
    ): InterestsState
}
