/*
 * Inputs of the selfie capture screen: start the liveness check with a session token, upload the
 * captured liveness data, or close the scan.
 */
package com.aa.swipe.selfie.capture.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest

sealed class CaptureSelfieVerificationAction : MviAction() {
    data class InitializeLivenessProcess(val sessionToken: String) : CaptureSelfieVerificationAction()

    data class UploadLivenessData(val selfieVerificationRequest: SelfieVerificationRequest) : CaptureSelfieVerificationAction()

    data object CloseScan : CaptureSelfieVerificationAction()
}
