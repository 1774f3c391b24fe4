/*
 * Combines two transition-state conditions with a feature gate into one boolean check.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.profile.onboarding.OnboardingState
import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate

class BodyTelmeLixUseCase(
    private val shouldUseBodeTelmeLixUseCase: TelmeLixFeatureGate
) {
    fun isBodyTelmeLixEnabled(state: OnboardingState.TransitionState): Boolean {
        // Short-circuits, so the gate is consulted only when both state conditions are true.
        return state.attributes.isFutureBoarding &&
                state.isEnabled() &&
                shouldUseBodeTelmeLixUseCase.isEnabled(true)
    }
}
