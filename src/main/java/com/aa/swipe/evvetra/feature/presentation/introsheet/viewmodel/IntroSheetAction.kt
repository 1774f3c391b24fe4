package com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel

import app.gate.AccountStatus
import app.ui.action.UiAction

/**
 * What the intro sheet asks of its flow: the route turns the sheet's effects that no outer handler
 * took into the requests, and the view model passes them on to the router as the state changes.
 */
sealed class IntroSheetAction : UiAction(), AccountStatus {
    data object OnboardingRequested : IntroSheetAction()
    data object DismissRequested : IntroSheetAction()
    data object EvveTraOnboardingInitiated : IntroSheetAction()
    data object IntroSheetDismissed : IntroSheetAction()
}
