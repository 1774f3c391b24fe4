/*
 * Defines the argument-free navigation and system bar effects that EvveTraOnboardingViewModel
 * dispatches as it handles onboarding actions.
 */
package com.aa.swipe.evvetra.onboarding.view

import com.aa.swipe.mvi.vm.MviCommand

/** Commands the communities onboarding screens send to EvveTraOnboardingFragment. */
sealed class EvveTraOnboardingCommand : MviCommand() {
    data object NavigateToWelcomeScreen : EvveTraOnboardingCommand()
    data object NavigateToJoinCommunitiesScreen : EvveTraOnboardingCommand()
    data object NavigateToGuidelinesScreen : EvveTraOnboardingCommand()
    data object NavigateToHomeScreen : EvveTraOnboardingCommand()
    /**
     * Sent in place of NavigateToHomeScreen after the guidelines when the flow was started with
     * isOnBoarding.
     */
    data object NavigateToNextOnBoardingStep : EvveTraOnboardingCommand()
    data object Dismiss : EvveTraOnboardingCommand()
    /**
     * Sent when the group details sheet is displayed; RevertSystemBarColors follows on its
     * dismissal.
     */
    data object ChangeSystemBarColors : EvveTraOnboardingCommand()
    data object RevertSystemBarColors : EvveTraOnboardingCommand()
}
