package com.aa.swipe.evvetra.home.view

import iu.O_2
import t0.m2_2
import verification.VerificationFeature

/** Requests selfie verification and closes the dialog when verification is needed outside a deep-linked post. */
class VerificationNeededCheck(
    private val fragment: EvveTraHomeContainerFragment,
    private val homeContainerState: m2_2<EvveTraHomeContainerState>,
) : suspend (O_2) -> Unit {
    override suspend fun invoke(p1: O_2) {
        // Skipped while a deep-linked post is being viewed, even if the dialog state needs
        // verification.
        if (HomeContainerContent.readHomeContainerState(this.homeContainerState).writeBlockedDialog == SelfieVerificationState.VerificationNeeded && !this.fragment.viewingEventsDeepLinkedPost) {
            this.fragment.selfieVerificationViewModel().requestVerification(true, VerificationFeature.Communities)
            // The dialog closes only after verification has been requested.
            this.fragment.dismissWriteBlockedDialog()
        }
    }
}
