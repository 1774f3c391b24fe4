/*
 * A single-method contract that returns an attribute state updated for a given visibility flag.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

fun interface VisibilityUpdater {
    fun updateVisibility(
        currentState: OnboardingState.AttributeState,
        isVisible: Boolean,
    ): OnboardingState.AttributeState
}
