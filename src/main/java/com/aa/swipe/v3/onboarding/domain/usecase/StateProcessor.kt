/*
 * A suspending contract that turns an onboarding state into its updated form.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

interface StateProcessor {
    suspend fun process(state: OnboardingState): OnboardingState
}
