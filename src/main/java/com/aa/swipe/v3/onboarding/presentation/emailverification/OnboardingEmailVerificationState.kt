package com.aa.swipe.v3.onboarding.presentation.emailverification

import com.aa.swipe.mvi.vm.MviState

/**
 * Subclasses keep these defaults for any field they don't override. So UpdateCodeEntry never shows
 * the banner or the error, and InvalidCode always leaves continue disabled.
 */
sealed class OnboardingEmailVerificationState(
    open val code: String = "",
    open val continueEnabled: Boolean = false,
    open val resendCodeEnabled: Boolean = true,
    open val bannerVisibility: Boolean = false,
    open val errorVisibility: Boolean = false
) : MviState() {

    /**
     * Initial state when user enters email screen to verify
     */
    data object Default : OnboardingEmailVerificationState()

    /**
     * State when verification code entry is changed by user
     */
    data class UpdateCodeEntry(
        override val code: String,
        override val continueEnabled: Boolean,
        override val resendCodeEnabled: Boolean
    ) : OnboardingEmailVerificationState()

    /**
     * Resend result. This is the only state that sets all five fields, so both the banner and the
     * error flag come from the caller.
     */
    data class ResendCode(
        override val code: String,
        override val continueEnabled: Boolean,
        override val resendCodeEnabled: Boolean,
        override val bannerVisibility: Boolean,
        override val errorVisibility: Boolean
    ) : OnboardingEmailVerificationState()

    /**
     * Show appropriate message when user provides invalid code
     */
    data class InvalidCode(
        override val code: String,
        override val resendCodeEnabled: Boolean,
        override val bannerVisibility: Boolean
    ) : OnboardingEmailVerificationState(errorVisibility = true)

}
