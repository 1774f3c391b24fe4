package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel

import app.gate.AccountStatus2

/**
 * Actions handled by the home view model; OpenGuidelines comes from a GoToGuidelines command.
 */
internal sealed class GuidelinesAction : AccountStatus2 {
    data object OpenGuidelines : GuidelinesAction()
    data object GuidelinesDismissed : GuidelinesAction()
}
