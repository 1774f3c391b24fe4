/*
 * Applies a visibility choice to an attribute state, persists the copy through the repository,
 * then returns that same copy.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState
import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

class OnboardingVisibilityUseCaseImpl(
    private val onboardingRepo: OnboardingRepository
) : VisibilityUpdater {

    override fun updateVisibility(
        currentState: OnboardingState.AttributeState,
        isVisible: Boolean
    ): OnboardingState.AttributeState {
        // The flag is written both to the nested visibleOnProfile and to the state's own
        // isVisible, so the two stay equal.
        val updatedState = currentState.copy(
            attributes = currentState.attributes.copy(visibleOnProfile = isVisible),
            isVisible = isVisible
        )
        onboardingRepo.persistState(updatedState)
        return updatedState
    }
}
