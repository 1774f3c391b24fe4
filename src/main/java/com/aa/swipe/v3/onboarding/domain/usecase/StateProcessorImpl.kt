/*
 * Processes a state by passing it to the repository's updateState and returning whatever state
 * that call produces.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

import com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepository

internal class StateProcessorImpl(
    private val onboardingRepo: OnboardingRepository,
) : StateProcessor {
    override suspend fun process(state: OnboardingState): OnboardingState {
        return onboardingRepo.updateState(state)
    }
}
