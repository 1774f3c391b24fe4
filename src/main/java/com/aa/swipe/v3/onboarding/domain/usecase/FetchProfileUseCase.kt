package com.aa.swipe.v3.onboarding.domain.usecase

import profile.FetchProfileResponse

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

internal class FetchProfileUseCase(
    private val onboardingRepo: OnboardingRepository,
) : UserSettingsUseCase {
    override suspend fun loadUserSettings(): FetchProfileResponse? {
        return onboardingRepo.fetchProfile()
    }
}
