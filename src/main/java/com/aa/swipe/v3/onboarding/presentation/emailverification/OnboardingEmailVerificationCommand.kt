/*
 * Declares a single command, Finished, which signals that the email verification step has
 * completed.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification

import com.aa.swipe.mvi.vm.MviCommand

sealed class OnboardingEmailVerificationCommand : MviCommand() {
    /**
     * Email verification step finished
     */
    data object Finished : OnboardingEmailVerificationCommand()
}
