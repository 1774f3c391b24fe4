package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel

import user.summary.UiEvent

/**
 * Only subtype, so a `when` over WelcomeEvent needs just this branch.
 */
sealed class WelcomeEvent : UiEvent {
    data object WelcomeDismissed : WelcomeEvent()
}
