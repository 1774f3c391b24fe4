/*
 * Saves an onboarding state by handing it to the repository's persistState, synchronously and
 * without changing it.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

internal class SaveStateUseCase(
    private val onboardingRepo: OnboardingRepository,
) : OnboardingStateSaver {
    override fun saveState(state: OnboardingState) {
        onboardingRepo.persistState(state)
    }
}
