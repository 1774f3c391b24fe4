/*
 * Suspending contract turning an optional list of step ids into an optional state.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

interface ProfileQualityStepsUseCase {
    suspend fun getProfileQualitySteps(profileQualityStepIds: List<Int>?): OnboardingState?
}
