/*
 * Lists the MVI actions for the onboarding flow, covering the guidelines, join-communities, group
 * details, welcome and interstitial steps plus back navigation.
 */
package com.aa.swipe.evvetra.onboarding.view

import com.aa.swipe.mvi.vm.MviAction

sealed class EvveTraOnboardingAction : MviAction() {
    /**
     * Start is the only action that carries data: the two flags it is created with.
     */
    data class Start(
        val isOnBoarding: Boolean,
        val hideInterstitial: Boolean,
    ) : EvveTraOnboardingAction()
    data object GuidelinesContinueTapped : EvveTraOnboardingAction()
    data object JoinCommunitiesContinueTapped : EvveTraOnboardingAction()
    data object GroupDetailsSheetDisplayed : EvveTraOnboardingAction()
    data object GroupDetailsSheetDismissed : EvveTraOnboardingAction()
    data object WelcomeDismissTapped : EvveTraOnboardingAction()
    data object InterstitialContinueTapped : EvveTraOnboardingAction()
    data object InterstitialDismissTapped : EvveTraOnboardingAction()
    data object BackPressed : EvveTraOnboardingAction()
}
