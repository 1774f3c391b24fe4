/*
 * Lists the user events the intro sheet reports: back press, being shown, declining, and starting
 * onboarding.
 */
package app.evvetra.introsheet

import app.ui.action.UiAction

sealed class IntroSheetAction: UiAction() {
    data object BackPressed : IntroSheetAction()
    data object IntroSheetDisplayed : IntroSheetAction()
    data object NotNowTapped : IntroSheetAction()
    data object InitiateEvveTraOnboardingTapped : IntroSheetAction()
}
