/*
 * Fetches current interests for a category, either paging through results or running a text
 * search, and saves each resulting interests state before returning it. The instance keeps state
 * across calls: a busy flag drops overlapping requests, and the last category, page cursor and
 * cache of loaded items decide whether a call appends a page or starts over.
 */
package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.dordaria.DordaRiaRepository
import app.profile.onboarding.OnboardingState
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestRequest
import com.aa.swipe.network.domains.dordaria.model.CurrentInterestSearchRequest
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

@Suppress("MaxLineLength")
class FetchCurrentInterestsUseCaseImpl(
    private val dordaRiaRepo: DordaRiaRepository,
    private val updateOnboardingStepUseCase: OnboardingStateSaver
) : CategorySearcher {
    companion object {
        private const val CURRENT_INTEREST_PAGE_SIZE = 20
        private const val START_INDEX = 1
        /**
         * Page cursors start at 1 and fetching stops once the cursor passes 100, with 20 items
         * requested per page.
         */
        private const val MAX_CURRENT_INTEREST_PAGE_INDEX = 100
    }

    /**
     * While set, any other call returns its input state unchanged instead of waiting.
     */
    private var isFetchingCurrentInterests = false
    private val cachedInterests = mutableListOf<CurrentInterest>()
    /**
     * -1 so the first call never matches and always starts fresh.
     */
    private var currentInterestCategory = -1
    private var currentInterestCategoryCursor = START_INDEX

    override suspend fun fetchCurrentInterests(
        state: OnboardingState.InterestsState,
        categoryId: Int,
        searchInput: String
    ): OnboardingState? {
        if (isFetchingCurrentInterests || currentInterestCategoryCursor > MAX_CURRENT_INTEREST_PAGE_INDEX) return state
        isFetchingCurrentInterests = true
        try {
        // Same category without a search query loads the next page; anything else starts over.
        if (currentInterestCategory == categoryId && searchInput.isEmpty()) {
            // e.g. a first call for category 5 fetches page 1; the next empty-query call for 5
            // fetches page 2.
            ++currentInterestCategoryCursor
        } else {
            currentInterestCategory = categoryId
            currentInterestCategoryCursor = START_INDEX
            cachedInterests.clear()
        }
        // A non-empty query always takes the reset branch above, so search results are never
        // appended to earlier pages.
        val resp = if (searchInput.isNotEmpty()) {
            dordaRiaRepo.searchCurrentInterests(
                CurrentInterestSearchRequest(
                    categoryId,
                    searchInput,
                    null,
                    null,
                    null
                )
            )
        } else {
            dordaRiaRepo.addCurrentInterest(
                CurrentInterestRequest(
                    categoryId,
                    null,
                    0,
                    0,
                    null,
                    false,
                    CURRENT_INTEREST_PAGE_SIZE,
                    currentInterestCategoryCursor
                )
            )
        }
        resp.data?.currentInterestItems?.let { letCurrentInterests ->
            cachedInterests.addAll(letCurrentInterests)
        }

        val interestsSnapshot = cachedInterests.toImmutableList()

        // showSearchError reflects the whole accumulated list, not just the items from this page.
        val newState = state.copy(
            interests = interestsSnapshot,
            isInterestSet = true,
            isFutureBoarding = false,
            categoryId = currentInterestCategory,
            searchQuery = searchInput,
            showSearchError = interestsSnapshot.isEmpty()
        )
        updateOnboardingStepUseCase.saveState(newState)
        return newState
        } finally {
            // Cleared in finally so a thrown repository error cannot leave the flag set and block
            // later fetches.
            isFetchingCurrentInterests = false
        }
    }
}
