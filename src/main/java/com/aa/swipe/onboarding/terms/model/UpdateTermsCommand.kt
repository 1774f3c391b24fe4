package com.aa.swipe.onboarding.terms.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class UpdateTermsCommand : MviCommand() {
    /** The terms are agreed to, or already current: onboarding moves to its next step. */
    class AdvanceOnboarding : UpdateTermsCommand()

    /** Fetching or agreeing failed: offer to try again. */
    class ShowRetryDialog : UpdateTermsCommand()
}
