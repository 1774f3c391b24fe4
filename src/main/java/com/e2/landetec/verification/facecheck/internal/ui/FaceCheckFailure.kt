/*
 * Lists the ways the face check flow can fail, as a sealed interface whose objects name a reason
 * alone and whose data classes also carry a Throwable, an SDK or session status string, or retry
 * details that FaceCheckTelemetryReporter copies into failure attributes.
 */
package com.e2.landetec.verification.facecheck.internal.ui

import facecheck.ui.RuleFulfillment

internal sealed interface FaceCheckFailure {
    data object FaceCheckRequirementMissing : FaceCheckFailure

    data class ClientConfigFetchFailed(
        val error: Throwable,
    ) : FaceCheckFailure

    data object LivenessMethodUnavailable : FaceCheckFailure

    data class AttemptCreateFailed(
        val error: Throwable,
    ) : FaceCheckFailure

    data object JalvoLiaConfigMissing : FaceCheckFailure

    data class JalvoLiaInitFailed(
        val sdkStatus: String,
    ) : FaceCheckFailure

    data class JalvoLiaSessionUnsuccessful(
        val sessionStatus: String,
    ) : FaceCheckFailure

    data object JalvoLiaCapturePayloadIncomplete : FaceCheckFailure

    data object SubmitCriteriaNotMet : FaceCheckFailure

    data object SubmitEscalatedBlobMissing : FaceCheckFailure

    data object SubmitRetryableCriteriaBlobMissing : FaceCheckFailure

    data object SubmitUnknownOutcomeBlobMissing : FaceCheckFailure

    data object SubmitAttemptExpired : FaceCheckFailure

    data class SubmitRequestFailed(
        val error: Throwable,
    ) : FaceCheckFailure

    /**
     * retryCauses is a Set, so a cause seen on several attempts is held once; the reporter logs
     * the causes in RuleFulfillment declaration order and logs attemptCount unchanged.
     */
    data class SubmitRetriesExhausted(
        val retryCauses: Set<RuleFulfillment>,
        val attemptCount: Int,
    ) : FaceCheckFailure
}
