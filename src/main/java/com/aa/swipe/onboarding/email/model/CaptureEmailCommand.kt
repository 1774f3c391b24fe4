package com.aa.swipe.onboarding.email.model

import com.aa.swipe.mvi.vm.MviCommand

/**
 * Commands of the email capture screen.
 */
sealed class CaptureEmailCommand : MviCommand() {
    /** The email step is done (saved or skipped): the onboarding flow moves on. */
    data object LoadNextOnboardingState : CaptureEmailCommand()
}
