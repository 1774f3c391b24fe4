package com.aa.swipe.evvetra.onboarding.view

/**
 * Completion of each onboarding step (true = completed). Onboarding is dismissed once its last step
 * (Done, the guidelines) is passed: the communities tab shows the sheet without its intro, so Intro
 * may stay pending; a step cleared from the map as completed counts as passed.
 */
data class OnboardingState(
    val steps: MutableMap<OnboardingStep, Boolean>,
) {
    val isDismissed: Boolean
        get() = steps[OnboardingStep.Done] != false
}
