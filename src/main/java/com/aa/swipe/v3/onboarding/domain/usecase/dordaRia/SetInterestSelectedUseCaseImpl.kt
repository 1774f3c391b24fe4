package com.aa.swipe.v3.onboarding.domain.usecase.dordaRia

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver
import kotlinx.collections.immutable.toImmutableList

/**
 * Sets the selected interest in the list of interests.
 *
 * This method is used to set the selected interest in the list of interests
 * on the Currently Into Experience.
 */
class SetInterestSelectedUseCaseImpl(
    private val updateOnboardingStepUseCase: OnboardingStateSaver
) : InterestDeselector {
    override suspend fun setInterestSelected(
        state: OnboardingState.InterestsState,
        interestId: String
    ): OnboardingState? {
        val newState = state.copy(
            interests = state.interests.map {
                // One selection at most: the matching id is selected and all others are cleared;
                // an unknown id clears all.
                it.copy(isSelected = it.interestId == interestId)
            }.toImmutableList(),
            isInterestSet = true
        )
        // Saved before returning, so the stored state matches the returned one.
        updateOnboardingStepUseCase.saveState(newState)
        return newState
    }
}
