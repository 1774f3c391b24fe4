package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

/**
 * Adds the selected interest to the list of selected interests.
 *
 * This method is used to add the selected interest to the list of selected interests
 * on the Currently Into Experience.
 */
class AddCurrentInterestUseCaseImpl(
    private val updateOnboardingStepUseCase: OnboardingStateSaver
) : AddCurrentInterestUseCase {
    override suspend fun addInterest(state: OnboardingState.InterestsState): OnboardingState? {
        // Only the first selected interest is added; with none selected, the input comes back
        // unchanged and nothing is saved.
        val selectedInterest = state.interests.firstOrNull { it.isSelected }
        return selectedInterest?.let { interest ->
            val selectedInterests = state.selectedInterests.toMutableList()
            selectedInterests.add(interest)
            // Clears the set, future-boarding and search-error flags once the interest is added.
            val newState = state.copy(
                selectedInterests = selectedInterests.toImmutableList(),
                isInterestSet = false,
                isFutureBoarding = false,
                showSearchError = false
            )
            // Saved before returning, so the stored state matches the returned one.
            updateOnboardingStepUseCase.saveState(newState)
            newState
        } ?: state
    }
}
