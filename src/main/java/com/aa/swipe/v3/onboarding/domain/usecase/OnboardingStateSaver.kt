/*
 * A single-method contract for storing an onboarding state, so a lambda can implement it.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState

fun interface OnboardingStateSaver {
    fun saveState(state: OnboardingState)
}
