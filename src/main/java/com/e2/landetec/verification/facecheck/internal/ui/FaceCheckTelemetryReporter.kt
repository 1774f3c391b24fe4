/*
 * Turns face check flow events into LogSink entries. Every method sends one event carrying this
 * instance's sessionId, so all events from one reporter share a session id, by default a fresh
 * random UUID per instance. Methods add attemptId, ruleId, the jalvolia_v9_liveness capability and
 * JSON attributes where they apply. Failures are flattened by toFailureAttributes and throwables
 * by toErrorAttributes, and several report methods feed their results into their attributes.
 */
package com.e2.landetec.verification.facecheck.internal.ui

import com.e2.landetec.verification.facecheck.internal.ui.FaceCheckFailure.*
import facecheck.FaceCheckDefaults
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import facecheck.ui.RuleFulfillment
import facecheck.ui.RuleFulfillment.AttemptProcessing
import facecheck.ui.RuleFulfillment.RuleFulfillmentPending
import verification.support.LogSink
import support.errorCategory
import support.httpStatusCode
import java.util.UUID

/**
 * Supplying sessionId replaces the random UUID, so events from separate reporter instances can
 * share one id; telemetry defaults to the sink from FaceCheckDefaults.
 */
internal class FaceCheckTelemetryReporter(
    private val telemetry: LogSink = FaceCheckDefaults.sink(),
    private val sessionId: String = UUID.randomUUID().toString(),
) {
    internal fun reportFlowStarted() {
        telemetry.log(
            name = "verification_face_check_flow_started",
            sessionId = sessionId,
        )
    }

    internal fun reportCameraPermissionResult(
        granted: Boolean,
        shouldShowRationale: Boolean,
    ) {
        telemetry.log(
            name = "verification_face_check_camera_permission_result",
            sessionId = sessionId,
            attributes =
                mapOf(
                    "granted" to JsonPrimitive(granted),
                    "should_show_rationale" to JsonPrimitive(shouldShowRationale),
                ),
        )
    }

    /**
     * The result string is logged unchanged, and the capability is always set here, unlike
     * reportScreenViewed where it depends on the ids.
     */
    internal fun reportJalvoLiaInitResult(result: String) {
        telemetry.log(
            name = "verification_jalvolia_init_result",
            sessionId = sessionId,
            capability = "jalvolia_v9_liveness",
            attributes = mapOf("result" to JsonPrimitive(result)),
        )
    }

    /**
     * stage is always logged, and error fields join only when error is non-null. For example, an
     * error whose httpStatusCode is 503 yields stage, error_category and http_status 503, while
     * the same call with no error yields stage alone.
     */
    internal fun reportCapturePrepareFailed(
        stage: String,
        ruleId: String? = null,
        error: Throwable? = null,
    ) {
        telemetry.log(
            name = "verification_face_check_capture_prepare_failed",
            sessionId = sessionId,
            ruleId = ruleId,
            capability = "jalvolia_v9_liveness",
            attributes =
                buildMap {
                    put("stage", JsonPrimitive(stage))
                    if (error != null) {
                        putAll(toErrorAttributes(error))
                    }
                },
        )
    }

    internal fun reportScreenViewed(
        screen: String,
        attemptId: String?,
        ruleId: String?,
    ) {
        telemetry.log(
            name = "verification_face_check_screen_viewed",
            sessionId = sessionId,
            attemptId = attemptId,
            ruleId = ruleId,
            // The capability is only reported when the view belongs to an attempt or a rule.
            capability = if (attemptId == null && ruleId == null) null else "jalvolia_v9_liveness",
            attributes = mapOf("screen" to JsonPrimitive(screen)),
        )
    }

    internal fun reportRulesResolved(
        requirementState: String,
        durationMs: Long,
        mandatoryRuleIncludesJalvoLiaMethod: Boolean?,
    ) {
        telemetry.log(
            name = "verification_face_check_rules_resolved",
            sessionId = sessionId,
            attributes =
                buildMap {
                    put("requirement_state", JsonPrimitive(requirementState))
                    put("duration_ms", JsonPrimitive(durationMs))
                    // A null flag leaves the key out rather than logging a JSON null, so readers
                    // can tell an absent value from an explicit false.
                    if (mandatoryRuleIncludesJalvoLiaMethod != null) {
                        put("mandatory_rule_includes_jalvolia_method", JsonPrimitive(mandatoryRuleIncludesJalvoLiaMethod))
                    }
                },
        )
    }

    internal fun reportRulesFailed(
        error: Throwable,
        durationMs: Long,
    ) {
        // Map plus appends duration_ms to the error attributes; no error key is named duration_ms,
        // so nothing is overwritten and the event holds error_category, an optional http_status
        // and duration_ms.
        telemetry.log(
            name = "verification_face_check_rules_failed",
            sessionId = sessionId,
            attributes = toErrorAttributes(error) + ("duration_ms" to JsonPrimitive(durationMs)),
        )
    }

    /**
     * Unlike screen views, attemptId is required here and the capability is always set.
     */
    internal fun reportCaptureResult(
        captureResult: String,
        attemptId: String,
    ) {
        telemetry.log(
            name = "verification_face_check_capture_result",
            sessionId = sessionId,
            attemptId = attemptId,
            capability = "jalvolia_v9_liveness",
            attributes = mapOf("capture_result" to JsonPrimitive(captureResult)),
        )
    }

    internal fun reportErrorShown() {
        telemetry.log(
            name = "verification_face_check_error_shown",
            sessionId = sessionId,
        )
    }

    /**
     * Logged under the same event name as reportScreenViewed with screen fixed to error_dialog, so
     * error dialogs show up as screen views told apart by the added failure attributes; capability
     * is null only when both ids are null.
     */
    internal fun reportErrorDialogViewed(
        failure: FaceCheckFailure,
        attemptId: String?,
        ruleId: String?,
    ) {
        telemetry.log(
            name = "verification_face_check_screen_viewed",
            sessionId = sessionId,
            attemptId = attemptId,
            ruleId = ruleId,
            capability = if (attemptId == null && ruleId == null) null else "jalvolia_v9_liveness",
            attributes =
                JsonObject(
                    buildMap {
                        put("screen", JsonPrimitive("error_dialog"))
                        // Failure attributes never contain a screen key, so putAll adds fields
                        // without replacing the error_dialog value set above.
                        putAll(failure.toFailureAttributes())
                    },
                ),
        )
    }

    internal fun reportFlowCompleted(outcome: String) {
        telemetry.log(
            name = "verification_face_check_flow_completed",
            sessionId = sessionId,
            attributes = mapOf("outcome" to JsonPrimitive(outcome)),
        )
    }

    /**
     * The when is exhaustive over the sealed interface, so a new FaceCheckFailure variant fails to
     * compile until it gets a branch here. Every branch yields failure_reason; variants holding a
     * Throwable append toErrorAttributes, and status variants add their string unchanged, e.g.
     * JalvoLiaInitFailed with sdkStatus s gives failure_reason jalvolia_init_failed plus
     * jalvolia_sdk_status s.
     */
    internal fun FaceCheckFailure.toFailureAttributes(): Map<String, JsonElement> =
        when (this) {
            FaceCheckRequirementMissing ->
                failureReasonAttributes("face_check_requirement_missing")

            is ClientConfigFetchFailed ->
                failureReasonAttributes("client_config_fetch_failed") + toErrorAttributes(error)

            LivenessMethodUnavailable ->
                failureReasonAttributes("liveness_method_unavailable")

            is AttemptCreateFailed ->
                failureReasonAttributes("attempt_create_failed") + toErrorAttributes(error)

            JalvoLiaConfigMissing ->
                failureReasonAttributes("jalvolia_config_missing")

            is JalvoLiaInitFailed ->
                failureReasonAttributes("jalvolia_init_failed") +
                    ("jalvolia_sdk_status" to JsonPrimitive(sdkStatus))

            is JalvoLiaSessionUnsuccessful ->
                failureReasonAttributes("jalvolia_session_unsuccessful") +
                    ("jalvolia_session_status" to JsonPrimitive(sessionStatus))

            JalvoLiaCapturePayloadIncomplete ->
                failureReasonAttributes("jalvolia_capture_payload_incomplete")

            SubmitCriteriaNotMet ->
                failureReasonAttributes("submit_criteria_not_met")

            SubmitEscalatedBlobMissing ->
                failureReasonAttributes("submit_escalated_blob_missing")

            SubmitRetryableCriteriaBlobMissing ->
                failureReasonAttributes("submit_retryable_criteria_blob_missing")

            SubmitUnknownOutcomeBlobMissing ->
                failureReasonAttributes("submit_unknown_outcome_blob_missing")

            SubmitAttemptExpired ->
                failureReasonAttributes("submit_attempt_expired")

            is SubmitRequestFailed ->
                failureReasonAttributes("submit_request_failed") + toErrorAttributes(error)

            is SubmitRetriesExhausted ->
                buildMap {
                    putAll(failureReasonAttributes("submit_retries_exhausted"))
                    // Intersecting RuleFulfillment.entries with retryCauses yields the causes in
                    // enum declaration order, not the set's iteration order, so equal sets always
                    // produce the same array; an empty set gives an empty array.
                    put(
                        "submit_retry_causes",
                        JsonArray(
                            RuleFulfillment.entries
                                .intersect(retryCauses)
                                .map { JsonPrimitive(it.telemetryName()) },
                        ),
                    )
                    // attemptCount is logged as given, with no range check.
                    put("submit_attempt_count", JsonPrimitive(attemptCount))
                }
        }

    companion object {
        private fun failureReasonAttributes(reason: String): Map<String, JsonElement> =
            mapOf("failure_reason" to JsonPrimitive(reason))

        /**
         * Exhaustive over RuleFulfillment, so a new entry must get a name here; these names, not
         * the enum names, are what appear in submit_retry_causes.
         */
        private fun RuleFulfillment.telemetryName(): String =
            when (this) {
                RuleFulfillmentPending -> "rule_fulfillment_pending"
                AttemptProcessing -> "attempt_processing"
            }
    }

    /**
     * error_category from the errorCategory extension is always set; http_status is added only
     * when httpStatusCode is non-null, so an error without a status yields a single-entry map.
     */
    internal fun toErrorAttributes(error: Throwable): Map<String, JsonPrimitive> =
        buildMap {
            put("error_category", JsonPrimitive(error.errorCategory))
            error.httpStatusCode?.let { put("http_status", JsonPrimitive(it)) }
        }
}
