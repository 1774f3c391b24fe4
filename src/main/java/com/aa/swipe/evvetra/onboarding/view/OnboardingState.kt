package com.aa.swipe.evvetra.onboarding.view

/**
 * Completion of each onboarding step (true = completed). Onboarding is dismissed once no step is
 * left pending.
 */
data class OnboardingState(
    val steps: MutableMap<OnboardingStep, Boolean>,
) {
    val isDismissed: Boolean
        get() = steps.values.all { it }
}
