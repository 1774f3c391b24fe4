package com.aa.swipe.selfie.capture.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationAction
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationCommand
import com.aa.swipe.selfie.capture.model.CaptureSelfieVerificationState
import com.aa.swipe.evvetra.domain.SelfieVerificationFacade
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.launch
import logging.Logger

class CaptureSelfieVerificationViewModel(
    private val prefs: AppPreferences,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val selfieWritingAvailabilityFacade: SelfieVerificationFacade,
) : MviViewModel<CaptureSelfieVerificationState>(CaptureSelfieVerificationState.Loading) {

    /**
     * This method handles actions from the UI layer.
     *
     * **[CaptureSelfieVerificationAction.InitializeLivenessProcess]** starts the liveness capture
     * with the given session token.
     *
     * **[CaptureSelfieVerificationAction.UploadLivenessData]** uploads liveness data to the server.
     *
     * **[CaptureSelfieVerificationAction.CloseScan]** closes the scan.
     *
     * @see CaptureSelfieVerificationAction
     * */
    override suspend fun handleAction(action: MviAction) {
        // There is no else branch, so actions of other types are ignored.
        when (action) {
            is CaptureSelfieVerificationAction.InitializeLivenessProcess -> {
                initLivenessProcess(action.sessionToken)
            }

            is CaptureSelfieVerificationAction.UploadLivenessData -> {
                uploadLivenessData(action.selfieVerificationRequest)
            }

            is CaptureSelfieVerificationAction.CloseScan -> {
                dispatchCommand(
                    CaptureSelfieVerificationCommand.CloseScan,
                )
            }
        }
    }

    /**
     * Moves to the success state and starts the liveness capture.
     *
     * @param sessionToken this is the liveness session token
     * */
    suspend fun initLivenessProcess(sessionToken: String) {
        // The state is set before the capture command, so the screen leaves Loading before capture
        // begins.
        updateState(CaptureSelfieVerificationState.Success)
        dispatchCommand(CaptureSelfieVerificationCommand.CaptureLiveness(sessionToken))
    }

    /**
     * Starts the capture flow by requesting the jalvolia verification session from the backend.
     */
    fun startJalvoliaSession() {
        viewModelScope.launch {
            val response = affinityProfileRepo.fetchSelfieVerificationSession()
            val session = response.data

            // Both checks are needed: a successful response with no session body counts as a
            // failure and closes the scan.
            if (response.isSuccessful && session != null) {
                dispatchCommand(
                    CaptureSelfieVerificationCommand.InitJalvoliaSDK(
                        session.deviceKey,
                        session.appKey,
                        session.faceScanEncryptionKey,
                        session.sessionToken,
                    ),
                )
            } else {
                Logger.logError(
                    "Selfie verification session request failed: " +
                        "code=${response.code} message=${response.message} error=${response.error}",
                )
                // A failed session request ends the scan; no retry is made here.
                dispatchCommand(CaptureSelfieVerificationCommand.CloseScan)
            }
        }
    }

    /**
     * Retries the liveness capture flow by fetching a fresh JalvoLia session.
     */
    fun restartLivenessSession() {
        // Each retry requests a new session, so an earlier session token is never reused.
        startJalvoliaSession()
    }

    /**
     * Uploads the liveness data. On success the verification is marked as pending
     * and the liveness status is updated, otherwise the liveness session is cancelled.
     * */
    suspend fun uploadLivenessData(selfieVerificationRequest: SelfieVerificationRequest) {
        // Launched in viewModelScope, so this returns before the upload finishes and the upload is
        // not cancelled with the caller; it ends only when the ViewModel is cleared.
        viewModelScope.launch {
            val response = affinityProfileRepo.submitSelfieVerification(selfieVerificationRequest)
            val statusData = response.data

            // Preferences and facade status change only when the backend returned status data; on
            // any failure they keep their previous values.
            if (response.isSuccessful && statusData != null) {
                // Only mark verification as pending once the backend confirms the call.
                prefs.setWaitingOnSelfieVerificationResponse(true)
                prefs.setSelfieVerificationInterstitialAccepted(true)
                // SelfieGateUseCase maps PENDING to its Pending gate status.
                selfieWritingAvailabilityFacade.updateStatus(SelfieVerificationStatus.PENDING)
                dispatchCommand(CaptureSelfieVerificationCommand.UpdateLivenessStatus(statusData))
            } else {
                Logger.logError(
                    "Selfie verification upload failed: " +
                        "code=${response.code} message=${response.message} error=${response.error}",
                )
                dispatchCommand(CaptureSelfieVerificationCommand.CancelLivenessSession)
            }
        }
    }
}
