/*
 * Single-method contract mapping an attribute state plus a chosen option to a resulting attribute
 * state.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingOption
import app.profile.onboarding.OnboardingState

fun interface ApplyOnboardingOptionUseCase {
    fun applyOption(
        currentState: OnboardingState.AttributeState,
        option: OnboardingOption
    ): OnboardingState.AttributeState
}
