/*
 * Connects a face scan SDK session to the selfie capture view model. launchSession starts the
 * SDK's session activity and passes this object in as its processor. The SDK then calls
 * processSessionWhileJalvoLiaSDKWaits with a session result and a callback. That method either
 * cancels and closes the scan, or dispatches an upload action carrying the face scan data. When
 * the server's response comes back, handleSelfieResponse hands its scan result to the stored
 * callback and then closes or cancels the scan.
 */
package com.app.swipe.selfie.capture.processor

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel
import com.jalvolia.sdk.JalvoLiaFaceScanProcessor
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.jalvolia.sdk.JalvoLiaSessionResult
import com.jalvolia.sdk.JalvoLiaSessionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelfieFaceScanProcessor(
    private val captureSelfieVerificationViewModel: CaptureSelfieVerificationViewModel,
    private val scopeManager: CoroutineScopeProvider
) : JalvoLiaFaceScanProcessor {
    private var sessionToken: String? = null
    /**
     * Set only in processSessionWhileJalvoLiaSDKWaits. handleSelfieResponse and cancelScan must not
     * run before that, or this lateinit access throws.
     */
    private lateinit var resultCallback: JalvoLiaFaceScanResultCallback

    fun launchSession(sessionToken: String, context: Context) {
        this.sessionToken = sessionToken

        JalvoLiaSessionActivity.createAndLaunchSession(
            context,
            this,
            sessionToken
        )
    }

    fun handleSelfieResponse(selfieVerificationResponse: SelfieVerificationResponse) {
        // The callback decides whether the scan can move on, and its Boolean result picks one of
        // the two branches below.
        val isSuccess: Boolean = resultCallback.proceedToNextStep(selfieVerificationResponse.scanResult)
        if (isSuccess) {
            // Because this runs in viewModelScope, the delayed close is dropped if the view model
            // is cleared before the delay ends.
            captureSelfieVerificationViewModel.viewModelScope.launch {
                // Waits FADE_OUT_DELAY, which is 4500 ms or 4.5 seconds, before the scan screen is
                // closed.
                delay(FADE_OUT_DELAY)
                captureSelfieVerificationViewModel.dispatchAction(CaptureSelfieVerificationAction.CloseScan)
            }
            return
        }
        // The scan could not proceed, so cancel the process.
        cancelScan()
    }

    fun cancelScan() {
        // The cancel runs in an IO coroutine, so this method returns before the SDK has been
        // cancelled.
        scopeManager.ioScope.launch {
            resultCallback.cancel()
        }

    }

    override fun processSessionWhileJalvoLiaSDKWaits(
        sessionResult: JalvoLiaSessionResult,
        faceScanResultCallback: JalvoLiaFaceScanResultCallback
    ) {
        resultCallback = faceScanResultCallback

        // Any status other than a successful completion cancels the SDK and closes the screen
        // without uploading anything.
        if (sessionResult.status != JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
            faceScanResultCallback.cancel()
            captureSelfieVerificationViewModel.dispatchAction(CaptureSelfieVerificationAction.CloseScan)
            return
        }

        // Get Face Map.
        val faceScanBase64: String = sessionResult.faceScanBase64
        // Only the first audit trail entry goes into the request, and an empty trail would throw
        // here.
        val firstIndexString = sessionResult.auditTrailCompressedBase64[0]
        val selfieVerificationRequestObj =
            SelfieVerificationRequest(faceScanBase64, firstIndexString)
        captureSelfieVerificationViewModel.dispatchAction(
            CaptureSelfieVerificationAction.UploadLivenessData(selfieVerificationRequestObj)
        )
    }

    companion object {
        /**
         * The delay is in milliseconds.
         */
        const val FADE_OUT_DELAY = 4500L
    }
}
