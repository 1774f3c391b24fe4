/*
 * Supplies user settings by passing straight through to the onboarding repository's fetchProfile
 * and returning its Result2 unchanged.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import result.Result2

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

internal class FetchProfileUseCase(
    private val onboardingRepo: OnboardingRepository,
) : UserSettingsUseCase {
    override suspend fun loadUserSettings(): Result2 {
        return onboardingRepo.fetchProfile()
    }
}
