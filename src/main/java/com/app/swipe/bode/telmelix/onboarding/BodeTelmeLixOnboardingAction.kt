/*
 * Two parameterless actions signal that onboarding began and that its review step finished.
 */
package com.app.swipe.bode.telmelix.onboarding

import com.aa.swipe.mvi.vm.MviAction

sealed class BodeTelmeLixOnboardingAction : MviAction() {
    data object FlowStarted : BodeTelmeLixOnboardingAction()
    data object ReviewCompleted : BodeTelmeLixOnboardingAction()
}
