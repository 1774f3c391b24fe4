/*
 * Reads the home container state and the fragment's viewingEventsDeepLinkedPost flag, which
 * DeepLinkChatHandler sets; only when both allow it does it ask for verification and then dismiss
 * the dialog.
 */
package com.aa.swipe.evvetra.home.view

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import verification.VerificationFeature

/** Requests selfie verification and closes the dialog when verification is needed outside a deep-linked post. */
class VerificationNeededCheck(
    private val fragment: EvveTraHomeContainerFragment,
    private val homeContainerState: State<EvveTraHomeContainerState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both conditions must hold, so any other dialog state, or a true flag, leaves everything
        // untouched.
        if (HomeContainerContent.readHomeContainerState(this.homeContainerState).writeBlockedDialog == SelfieVerificationState.VerificationNeeded && !this.fragment.viewingEventsDeepLinkedPost) {
            this.fragment.selfieVerificationViewModel().requestVerification(true, VerificationFeature.Communities)
            // This runs after the request, so verification is asked for before the dialog closes.
            this.fragment.dismissWriteBlockedDialog()
        }
    }
}
