/*
 * A sealed AccountStatus event type with one welcome-dismissed case.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel

import app.gate.AccountStatus

sealed class WelcomeEvent : AccountStatus {
    data object WelcomeDismissed : WelcomeEvent()
}
