package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

/**
 * Removes the selected interest from the list of selected interests.
 *
 * This method is used to remove the selected interest from the list of selected interests
 * on the Currently Into Experience.
 */
class RemoveCurrentInterestUseCaseImpl(
    private val updateOnboardingStepUseCase: OnboardingStateSaver
) : InterestSelector {
    override suspend fun removeInterest(
        state: OnboardingState.InterestsState,
        interestId: String
    ): OnboardingState? {
        val selectedInterests = state.selectedInterests.toMutableList()
        // Removes every entry with this id; an unknown id leaves the list as it was but still
        // saves.
        selectedInterests.removeIf { it.interestId == interestId }
        // Only isInterestSet is reset; the other flags keep their values.
        val newState = state.copy(
            selectedInterests = selectedInterests.toImmutableList(),
            isInterestSet = false
        )
        updateOnboardingStepUseCase.saveState(newState)
        return newState
    }
}
