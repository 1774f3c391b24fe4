package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel

import app.gate.AccountStatus

/**
 * User intents for the Intro Sheet.
 */
sealed class IntroSheetAction : AccountStatus {
    /**
     * Onboarding to EvveTra was initiated.
     */
    data object EvveTraOnboardingInitiated : IntroSheetAction()

    /**
     * The intro sheet was dismissed.
     */
    data object IntroSheetDismissed : IntroSheetAction()
}
