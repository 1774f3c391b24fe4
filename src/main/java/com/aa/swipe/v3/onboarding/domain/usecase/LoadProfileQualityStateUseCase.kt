/*
 * Supplies profile quality steps by passing the id list, including null, to the repository's
 * loadStateForSteps and returning that state as is.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

internal class LoadProfileQualityStateUseCase(
    private val onboardingRepo: OnboardingRepository,
) : ProfileQualityStepsUseCase {
    override suspend fun getProfileQualitySteps(profileQualityStepIds: List<Int>?): OnboardingState {
        return onboardingRepo.loadStateForSteps(profileQualityStepIds)
    }
}
