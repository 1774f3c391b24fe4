package com.aa.swipe.v3.onboarding.presentation.emailverification

import com.aa.swipe.mvi.vm.MviAction

/**
 * Sealed, so a `when` over actions must cover every case. Only CodeChanged and
 * ChangeEmailInputChanged carry data: the raw text as entered. The other actions are button taps
 * and dialog events with no payload.
 */
sealed class OnboardingEmailVerificationAction : MviAction() {
    /**
     * Verification code entry changed
     */
    data class CodeChanged(val code: String) : OnboardingEmailVerificationAction()

    /**
     * Change Email button pressed
     */
    data object ChangeEmailTapped : OnboardingEmailVerificationAction()

    /**
     * Resend Code button pressed
     */
    data object ResendCodeTapped : OnboardingEmailVerificationAction()

    /**
     * This is called when the dialog is dismissed.
     */
    data object ChangeEmailDismissed : OnboardingEmailVerificationAction()

    /**
     * We submit change email action to the viewmodel
     */
    data object ChangeEmailSubmitted : OnboardingEmailVerificationAction()

    /**
     * This is called when the change email input changes
     */
    data class ChangeEmailInputChanged(val email: String) : OnboardingEmailVerificationAction()

    /**
     * Continue button pressed
     */
    data object ContinueTapped : OnboardingEmailVerificationAction()

    /**
     * Skip button pressed
     */
    data object SkipTapped: OnboardingEmailVerificationAction()
}
