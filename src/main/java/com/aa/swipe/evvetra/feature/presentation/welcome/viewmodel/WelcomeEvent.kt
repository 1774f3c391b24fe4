package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel

import app.gate.AccountStatus
import app.ui.action.UiAction

/**
 * Only subtype, so a `when` over WelcomeEvent needs just this branch.
 */
sealed class WelcomeEvent : UiAction(), AccountStatus {
    data object WelcomeDismissed : WelcomeEvent()
}
