/*
 * One-off effects of the selfie capture screen: set up the face-scan SDK, run the liveness capture
 * for a token, show the upload result, or close or cancel the session.
 */
package com.aa.swipe.selfie.capture.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse

sealed class CaptureSelfieVerificationCommand : MviCommand() {
    /** The keys the face-scan SDK is initialized with, and the session token of this scan. */
    data class InitJalvoliaSDK(
        val deviceKey: String,
        val appKey: String,
        val encryptionKey: String,
        val session: String,
    ) : CaptureSelfieVerificationCommand()

    data class CaptureLiveness(val sessionToken: String) : CaptureSelfieVerificationCommand()

    /**
     * Carries the server's response to the uploaded liveness data as it arrived.
     */
    data class UpdateLivenessStatus(val selfieVerificationResponse: SelfieVerificationResponse) : CaptureSelfieVerificationCommand()

    data object CloseScan : CaptureSelfieVerificationCommand()

    data object CancelLivenessSession : CaptureSelfieVerificationCommand()
}
