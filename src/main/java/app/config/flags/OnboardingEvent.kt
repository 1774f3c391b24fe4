package app.config.flags

import app.gate.AccountStatus2

/**
 * User interaction events.
 */
sealed class OnboardingEvent : AccountStatus2 {
    /** User tapped "Got it". */
    data object GotItTapped : OnboardingEvent()

    /** User tapped exit. */
    data object ExitTapped : OnboardingEvent()
}
