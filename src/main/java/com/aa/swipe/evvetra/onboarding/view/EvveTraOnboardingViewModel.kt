package com.aa.swipe.evvetra.onboarding.view

import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * Drives the onboarding sheet: intro interstitial, then welcome and join communities (the
 * Preferences step), then the guidelines (the Done step). Each step passed is stored through
 * OnboardingStore, so the flow resumes where the user left it.
 */
class EvveTraOnboardingViewModel(
    private val onboardingStore: OnboardingStore,
) : MviViewModel<EvveTraOnboardingState>(EvveTraOnboardingState()) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EvveTraOnboardingAction.Start -> onStart(action.isOnBoarding, action.hideInterstitial)
            is EvveTraOnboardingAction.InterstitialContinueTapped -> {
                onboardingStore.skipStep(OnboardingStep.Intro)
                updateState(state.value.copy(showInterstitial = false, showWelcome = true))
            }
            is EvveTraOnboardingAction.InterstitialDismissTapped -> dispatchCommand(EvveTraOnboardingCommand.Dismiss)
            is EvveTraOnboardingAction.WelcomeDismissTapped ->
                dispatchCommand(EvveTraOnboardingCommand.NavigateToJoinCommunitiesScreen)
            is EvveTraOnboardingAction.JoinCommunitiesContinueTapped -> {
                onboardingStore.skipStep(OnboardingStep.Preferences)
                updateState(state.value.copy(showWelcome = false, showGuideline = true))
                dispatchCommand(EvveTraOnboardingCommand.NavigateToGuidelinesScreen)
            }
            is EvveTraOnboardingAction.GuidelinesContinueTapped -> onGuidelinesContinue()
            is EvveTraOnboardingAction.GroupDetailsSheetDisplayed ->
                dispatchCommand(EvveTraOnboardingCommand.ChangeSystemBarColors)
            is EvveTraOnboardingAction.GroupDetailsSheetDismissed ->
                dispatchCommand(EvveTraOnboardingCommand.RevertSystemBarColors)
            is EvveTraOnboardingAction.BackPressed -> dispatchCommand(EvveTraOnboardingCommand.Dismiss)
        }
    }

    /**
     * With the interstitial hidden, the flow starts at the first step not yet passed: welcome while
     * Preferences is pending, otherwise the guidelines.
     */
    private suspend fun onStart(isOnBoarding: Boolean, hideInterstitial: Boolean) {
        val preferencesPassed = OnboardingStep.Preferences.isCompleted()
        updateState(
            state.value.copy(
                isOnBoarding = isOnBoarding,
                showInterstitial = !hideInterstitial,
                showWelcome = !preferencesPassed,
                showGuideline = preferencesPassed,
            )
        )
    }

    /**
     * Passing the guidelines completes onboarding. From account creation the next creation step
     * loads; otherwise the user lands on the communities home.
     */
    private suspend fun onGuidelinesContinue() {
        onboardingStore.skipStep(OnboardingStep.Done).join()
        if (state.value.isOnBoarding) {
            dispatchCommand(EvveTraOnboardingCommand.NavigateToNextOnBoardingStep)
        } else {
            dispatchCommand(EvveTraOnboardingCommand.NavigateToHomeScreen)
        }
    }
}
