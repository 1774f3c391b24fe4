package app.config.flags

import app.gate.AccountStatus

/**
 * User interaction events.
 */
sealed class OnboardingEvent : AccountStatus {
    /** User tapped "Got it". */
    data object GotItTapped : OnboardingEvent()

    /** User tapped exit. */
    data object ExitTapped : OnboardingEvent()
}
