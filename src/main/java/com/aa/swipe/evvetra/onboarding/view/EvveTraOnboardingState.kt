package com.aa.swipe.evvetra.onboarding.view

import com.aa.swipe.mvi.vm.MviState

/**
 * Which onboarding screen the nav host should show. isOnBoarding (opened from account creation)
 * overrides the other flags and always leads to welcome.
 */
data class EvveTraOnboardingState(
    val isOnBoarding: Boolean = false,
    val showInterstitial: Boolean = true,
    val showWelcome: Boolean = false,
    val showGuideline: Boolean = false,
) : MviState()
