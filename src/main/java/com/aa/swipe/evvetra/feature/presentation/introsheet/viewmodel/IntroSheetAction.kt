package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel

import app.gate.AccountStatus
import app.ui.action.UiAction

/**
 * User intents for the Intro Sheet.
 */
sealed class IntroSheetAction : UiAction(), AccountStatus {
    /**
     * Onboarding to EvveTra was initiated.
     */
    data object EvveTraOnboardingInitiated : IntroSheetAction()

    /**
     * The intro sheet was dismissed.
     */
    data object IntroSheetDismissed : IntroSheetAction()

    /**
     * The sheet asked for onboarding and no outer handler took it; the view model passes it on
     * as [EvveTraOnboardingInitiated].
     */
    data object OnboardingRequested : IntroSheetAction()

    /**
     * The sheet asked to close and no outer handler took it; the view model passes it on as
     * [IntroSheetDismissed].
     */
    data object DismissRequested : IntroSheetAction()
}
