/*
 * Inputs for the capture-email view model: continue and skip taps, plus an email-consent flag.
 */
package com.aa.swipe.onboarding.email.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureEmailAction: MviAction() {
    object ContinueCtaClicked: CaptureEmailAction()
    object SkipCtaClicked: CaptureEmailAction()

    class UpdateEmailConsent(val hasConsent: Boolean): CaptureEmailAction()
}
