/*
 * Drives a face liveness check screen. It loads rule groups to decide whether a check is needed,
 * then asks for camera permission, prepares a server attempt and emits a launch effect. After the
 * scan, it submits the result and maps the server answer to a success, failure or cancel outcome.
 * UI state reaches observers through a StateFlow, and one-shot actions through a SharedFlow of
 * effects. A generation counter is bumped whenever a capture result arrives, a capture starts or a
 * submission is cancelled, so stale submit coroutines see they no longer own the screen and drop
 * their result. The expected order is load, primary action, permission result, capture, then
 * attempt result, and each step reports telemetry tagged with the current attempt and requirement
 * ids.
 */
package com.e2.landetec.verification.facecheck.internal.ui

import facecheck.di.FaceCheckDefaults
import facecheck.data.FaceCheckRepository
import facecheck.data.RuleGroup
import facecheck.data.SubmitOutcome
import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.facescan.FaceScanLauncher
import capture.CaptureResult
import capture.LivenessRequirement
import capture.ScanCallback
import com.e2.landetec.verification.core.internal.api.VerificationException
import facecheck.ui.FaceCheckUiState
import facecheck.ui.RuleFulfillment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Dependencies default to the FaceCheckDefaults instances, so tests can pass fakes through the
 * constructor.
 */
internal class FaceCheckViewModel(
    private val repository: FaceCheckRepository = FaceCheckDefaults.defaultRepository(),
    private val livenessAdapter: FaceScanLauncher = FaceCheckDefaults.defaultLivenessAdapter(),
    private val telemetry: FaceCheckTelemetryReporter = FaceCheckTelemetryReporter(),
) : ViewModel() {
    private val _uiState = MutableStateFlow(FaceCheckUiState())
    val uiState: StateFlow<FaceCheckUiState> = _uiState.asStateFlow()

    /**
     * Holds one buffered effect so tryEmit can succeed without suspending; with no active
     * collector the effect is dropped, since there is no replay.
     */
    private val _effects = MutableSharedFlow<FaceCheckEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<FaceCheckEffect> = _effects.asSharedFlow()
    /**
     * Id of the attempt created by startCapture; cleared on cancel, restart and reload, and sent
     * with every screen and error report.
     */
    private var attemptId: String? = null
    /**
     * Rule id of the mandatory group, set when rules resolve and again when a capture starts.
     */
    private var requirementId: String? = null
    /**
     * Unresolved until fetchRules succeeds and reset to Unresolved when it fails; onPrimaryAction
     * branches on it.
     */
    private var requirementState: FaceCheckState = FaceCheckState.Unresolved
    /**
     * The running submit coroutine, if any; cleared on completion only when no newer job has
     * replaced it.
     */
    private var submitJob: Job? = null
    /**
     * Bumped to invalidate any in-flight submission; a coroutine captures the value at launch and
     * acts only while it still matches.
     */
    private var generation: Int = 0
    /**
     * One-shot flag: the next cancelPendingSubmission call does nothing except reset it.
     */
    private var skipNextAutoRetry = false
    /**
     * Set once a terminal answer has reached the scan callback for the current generation, so a
     * later cancel does not report Canceled on top of it; reset by invalidatePendingSubmit.
     */
    private var attemptFinished = false

    /**
     * Runs at construction: reports the flow start, logs the loading screen and starts the first
     * rule fetch.
     */
    init {
        telemetry.reportFlowStarted()
        logScreen(screen = "loading")
        loadRequirement()
    }

    fun onPrimaryAction() {
        // Ignored while rules are still loading or while a capture is being prepared, since
        // onCameraPermissionResult disables the button until an outcome re-enables it.
        if (_uiState.value.isInitialLoading || !_uiState.value.isCtaEnabled) {
            return
        }

        // A required check asks for camera permission first, no required rules shows success at
        // once, and an unresolved state only re-enables the button.
        when (requirementState) {
            is FaceCheckState.FaceCheckRequired -> _effects.tryEmit(FaceCheckEffect.RequestCameraPermission)
            FaceCheckState.NoRulesSpared -> {
                _uiState.value = _uiState.value.copy(dialog = DialogState.SuccessDialog, isLoading = false, isCtaEnabled = true)
                logScreen(screen = "success_dialog")
                telemetry.reportFlowCompleted("success")
            }
            FaceCheckState.Unresolved -> {
                _uiState.value = _uiState.value.copy(isCtaEnabled = true, isLoading = false)
            }
        }
    }

    /**
     * Clears the ids and the dialog and returns to the loading screen before refetching;
     * requirementState keeps its old value until the new fetch resolves.
     */
    fun restartFlow() {
        attemptId = null
        requirementId = null
        _uiState.value = _uiState.value.copy(
            isInitialLoading = true,
            isInitialLoadingRetryEnabled = false,
            dialog = null,
            isLoading = false,
            isCtaEnabled = true,
        )
        logScreen(screen = "loading")
        loadRequirement()
    }

    /**
     * A denial only emits an effect and leaves the UI untouched; a grant disables the button and
     * shows loading while startCapture runs in viewModelScope.
     */
    fun onCameraPermissionResult(isGranted: Boolean, shouldShowPermissionRationale: Boolean) {
        telemetry.reportCameraPermissionResult(isGranted, shouldShowPermissionRationale)

        if (!isGranted) {
            _effects.tryEmit(FaceCheckEffect.CameraPermissionDenied)
            return
        }

        _uiState.value = _uiState.value.copy(isLoading = true, isCtaEnabled = false)
        viewModelScope.launch { startCapture() }
    }

    fun onReady() {
        telemetry.reportJalvoLiaInitResult("ready")
    }

    fun suppressNextAutoRetry() {
        skipNextAutoRetry = true
    }

    /**
     * Entry point for the capture component's answer. Each failure or cancel branch cancels the
     * scan callback before reporting an outcome, while a successful capture is submitted in a new
     * coroutine.
     */
    fun onAttemptResult(attemptId: String, result: CaptureResult, callback: ScanCallback) {
        telemetry.reportCaptureResult(resultLabel(result), attemptId)
        // Bumps the generation and cancels any earlier submit, so only this result can update the
        // UI.
        invalidatePendingSubmit()

        when (result) {
            is CaptureResult.ConfigFailure.ConfigMissing -> {
                telemetry.reportJalvoLiaInitResult("failed")
                callback.cancel()
                handleOutcome(Outcome.Failure(FaceCheckFailure.JalvoLiaConfigMissing))
            }

            is CaptureResult.ConfigFailure.InitFailed -> {
                telemetry.reportJalvoLiaInitResult("failed")
                callback.cancel()
                handleOutcome(Outcome.Failure(FaceCheckFailure.JalvoLiaInitFailed(result.sdkStatusName)))
            }

            CaptureResult.Canceled -> {
                callback.cancel()
                handleOutcome(Outcome.Canceled)
            }

            is CaptureResult.SessionError.SessionFailed -> {
                callback.cancel()
                handleOutcome(Outcome.Failure(FaceCheckFailure.JalvoLiaSessionUnsuccessful(result.sessionStatusName)))
            }

            CaptureResult.SessionError.PayloadIncomplete -> {
                callback.cancel()
                handleOutcome(Outcome.Failure(FaceCheckFailure.JalvoLiaCapturePayloadIncomplete))
            }

            is CaptureResult.Captured -> {
                // Captured so the coroutine can later tell whether a newer result or a cancel
                // replaced it; e.g. launched at 4, a later invalidate makes it 5 and every finish
                // call from this job returns early.
                val currentGeneration = generation
                val job = viewModelScope.launch {
                    try {
                        submitCapturedAttempt(attemptId, result, callback, currentGeneration)
                    } catch (error: CancellationException) {
                        cancelGeneration(currentGeneration)
                        throw error
                    }
                }
                submitJob = job
                // Clears the field only if it still points at this job, so a newer submitJob set
                // by a later result is kept.
                job.invokeOnCompletion {
                    if (submitJob === job) {
                        submitJob = null
                    }
                }
            }
        }
    }

    /**
     * Turns a cancelled submit into a Canceled outcome at most once: it does nothing for an old
     * generation or after a delivered result, and marks the attempt finished so a second call is
     * also ignored.
     */
    private fun cancelGeneration(generation: Int) {
        if (generation != this.generation || attemptFinished) {
            return
        }

        attemptFinished = true
        handleOutcome(Outcome.Canceled)
    }

    /**
     * Also clears initial loading, so the failure dialog replaces the loading screen when shown
     * from there.
     */
    fun showFailure(reason: FaceCheckFailure) {
        telemetry.reportErrorShown()
        _uiState.value = _uiState.value.copy(dialog = DialogState.FailureDialog, isLoading = false, isInitialLoading = false)
        telemetry.reportErrorDialogViewed(reason, attemptId, requirementId)
    }

    /**
     * Single sink for terminal results: reports the completion label first, then updates the UI by
     * outcome.
     */
    fun handleOutcome(outcome: Outcome) {
        telemetry.reportFlowCompleted(outcome.label)

        when (outcome) {
            Outcome.Success -> {
                val successScreen = "success_dialog"
                _uiState.value = _uiState.value.copy(dialog = DialogState.SuccessDialog, isLoading = false)
                logScreen(screen = successScreen)
            }

            is Outcome.Failure -> showFailure(reason = outcome.reason)

            // A cancel returns to the intro with the button enabled; the attempt id is dropped but
            // the requirement id stays for the next try.
            Outcome.Canceled -> {
                attemptId = null
                _uiState.value = _uiState.value.copy(dialog = null, isLoading = false, isInitialLoading = false, isInitialLoadingRetryEnabled = false, isCtaEnabled = true)
                logScreen(screen = "intro")
            }
        }
    }

    fun showCameraPermissionAlert() {
        logScreen(screen = "camera_permission_alert")
    }

    fun showOsCameraPermissionScreen() {
        logScreen(screen = "os_camera_permission")
    }

    /**
     * Only a required check carries the flag; no rules yields null, so telemetry can tell it apart
     * from false.
     */
    private fun readMandatoryJalvoLiaFlag(state: FaceCheckState.ResolvedRequirement): Boolean? = when (state) {
        is FaceCheckState.FaceCheckRequired -> state.mandatoryRuleIncludesJalvoLiaMethod
        FaceCheckState.NoRulesSpared -> null
    }

    /**
     * Lets tests simulate a delivered result, so cancelGeneration and cancelPendingSubmission stay
     * silent.
     */
    @VisibleForTesting
    fun markAttemptFinished() {
        attemptFinished = true
    }

    /**
     * Fetches rule groups in viewModelScope and times the call for telemetry. On success it stores
     * the resolved state and requirement id; on failure it shows the loading screen with retry
     * enabled.
     */
    private fun loadRequirement() {
        viewModelScope.launch {
            val started = System.currentTimeMillis()
            repository.fetchRules()
                .onSuccess { rules ->
                    val resolvedState = resolveRequirementState(rules)
                    requirementState = resolvedState
                    requirementId = (resolvedState as? FaceCheckState.FaceCheckRequired)
                        ?.requirement
                        ?.ruleId
                    // A new rule set invalidates any earlier attempt id.
                    attemptId = null

                    telemetry.reportRulesResolved(
                        outcomeLabel = describeRequirementState(resolvedState),
                        durationMs = System.currentTimeMillis() - started,
                        mandatoryJalvoLiaFlag = readMandatoryJalvoLiaFlag(resolvedState),
                    )
                    when (resolvedState) {
                        // With no mandatory group the flow counts as completed, and the UI is told
                        // to close instead of showing the intro.
                        FaceCheckState.NoRulesSpared -> {
                            telemetry.reportFlowCompleted(outcomeLabel = "success")
                            _uiState.value = _uiState.value.copy(shouldCloseAsNoRulesSpared = true)
                        }

                        is FaceCheckState.FaceCheckRequired -> {
                            _uiState.value = _uiState.value.copy(
                                isInitialLoading = false,
                                isInitialLoadingRetryEnabled = false,
                            )
                            logScreen(screen = "intro")
                        }
                    }
                }
                .onFailure { error ->
                    requirementState = FaceCheckState.Unresolved
                    // Resetting to Unresolved keeps a stale requirement from being captured; the
                    // UI stays in initial loading, so onPrimaryAction returns early until
                    // restartFlow reloads.
                    requirementId = null
                    attemptId = null
                    telemetry.reportRulesFailed(error, System.currentTimeMillis() - started)
                    _uiState.value = _uiState.value.copy(
                        isInitialLoading = true,
                        isInitialLoadingRetryEnabled = true,
                        dialog = null,
                    )
                    logScreen(screen = "loading_retry")
                }
        }
    }

    /**
     * Prepares one capture: checks the requirement, loads client config, finds a usable rule for
     * the method, creates a server attempt, then emits the launch effect. Each failing step
     * reports its stage and ends with a failure outcome.
     */
    private suspend fun startCapture() {
        // Any submit from a previous capture is cancelled and made stale before a new attempt is
        // created.
        invalidatePendingSubmit()
        attemptId = null
        val resolvedState = requirementState

        // Only a FaceCheckRequired state carries a requirement; Unresolved or NoRulesSpared ends
        // in the missing requirement failure.
        val requirement = (resolvedState as? FaceCheckState.FaceCheckRequired)?.requirement
        if (requirement == null) {
            telemetry.reportCapturePrepareFailed(stage = "missing_requirement")
            handleOutcome(Outcome.Failure(FaceCheckFailure.FaceCheckRequirementMissing))
            return
        }
        requirementId = requirement.ruleId

        val clientConfig = repository.fetchClientConfig().getOrElse { error ->
            telemetry.reportCapturePrepareFailed(
                stage = "client_config",
                requirementId = requirement.ruleId,
                error = error,
            )
            handleOutcome(Outcome.Failure(FaceCheckFailure.ClientConfigFetchFailed(error)))
            return
        }
        // Takes the first config rule for the same method whose status is absent or exactly
        // "available"; e.g. a matching rule with status "disabled" is skipped and the next match
        // is tried.
        val rule = clientConfig.rules.firstOrNull { configRule ->
            configRule.method == requirement.method &&
                (configRule.status == null || configRule.status == "available")
        }

        if (rule == null) {
            telemetry.reportCapturePrepareFailed(
                stage = "missing_method_config",
                requirementId = requirement.ruleId,
            )
            handleOutcome(Outcome.Failure(FaceCheckFailure.LivenessMethodUnavailable))
            return
        }

        val attempt = repository.createAttempt(
            ruleId = requirement.ruleId,
            method = requirement.method,
        ).getOrElse { error ->
            telemetry.reportCapturePrepareFailed(
                stage = "create_attempt",
                requirementId = requirement.ruleId,
                error = error,
            )
            handleOutcome(Outcome.Failure(FaceCheckFailure.AttemptCreateFailed(error)))
            return
        }

        // Set before logging, so the capture screen report carries the new id.
        attemptId = attempt.attemptId
        logScreen(screen = "capture")
        // Suspending emit: with a collector present and the one-slot buffer full, this waits
        // instead of dropping the launch.
        _effects.emit(
            FaceCheckEffect.LaunchFaceScan(
                adapter = livenessAdapter,
                rule = rule,
                sessionToken = attempt.sessionToken,
                attemptId = attempt.attemptId,
            ),
        )
    }

    /**
     * Each answer either ends the attempt through the scan callback and an outcome, or waits and
     * loops; a return inside the result handlers leaves this whole function, not just the lambda.
     */
    @Suppress("LongMethod")
    private suspend fun submitCapturedAttempt(
        attemptId: String,
        captured: CaptureResult.Captured,
        callback: ScanCallback,
        generation: Int,
    ) {
        // Records why each retry happened, reported with the exhaustion failure.
        val retryReasons = mutableSetOf<RuleFulfillment>()
        var attempts = 0
        // Last non-blank blob from any response, so a blob sent with an earlier pending answer can
        // still finish a later one; e.g. pending with blob "x", then Approved without a blob,
        // finishes with "x".
        var auditBlob: String? = null

        // Pending and processing responses are retried after a short delay, up to MAX_ATTEMPTS submissions.
        while (attempts < MAX_ATTEMPTS) {
            attempts++
            repository.submitAttempt(
                attemptId = attemptId,
                faceScanBase64 = captured.faceScanBase64,
                auditTrailBase64 = captured.auditTrailBase64,
                lowQualityAuditTrailBase64 = captured.lowQualityAuditTrailCompressedBase64,
            )
                .onSuccess { submission ->
                    submission.blob?.takeIf { it.isNotBlank() }?.let { auditBlob = it }
                    // A blank blob counts as missing and falls back to the saved one.
                    val resultBlob = submission.blob?.takeIf(String::isNotBlank) ?: auditBlob

                    when (val outcome = submission.outcome) {
                        is SubmitOutcome.Approved -> {
                            // Approved succeeds with or without a blob; without one the callback
                            // is cancelled instead of given a result.
                            if (resultBlob == null) {
                                cancelAndFinish(callback = callback, outcome = Outcome.Success, generation = generation)
                            } else {
                                completeWithBlob(callback = callback, blob = resultBlob, outcome = Outcome.Success, generation = generation)
                            }
                            return
                        }

                        is SubmitOutcome.Escalated -> {
                            // Escalated counts as success when a blob exists and as a failure
                            // without one.
                            if (resultBlob == null) {
                                cancelAndFinish(
                                    callback = callback,
                                    outcome = Outcome.Failure(FaceCheckFailure.SubmitEscalatedBlobMissing),
                                    generation = generation,
                                )
                            } else {
                                completeWithBlob(callback = callback, blob = resultBlob, outcome = Outcome.Success, generation = generation)
                            }
                            return
                        }

                        is SubmitOutcome.Unknown -> {
                            Log.w(
                                "FaceCheckViewModel",
                                "Unknown submission outcome=${outcome.status} " +
                                    "attemptId=${submission.attemptId} " +
                                    "hasBlob=${resultBlob != null}",
                            )
                            // Unknown statuses follow the same blob rule as Escalated, after the
                            // warning log.
                            if (resultBlob == null) {
                                cancelAndFinish(
                                    callback = callback,
                                    outcome = Outcome.Failure(FaceCheckFailure.SubmitUnknownOutcomeBlobMissing),
                                    generation = generation,
                                )
                            } else {
                                completeWithBlob(callback = callback, blob = resultBlob, outcome = Outcome.Success, generation = generation)
                            }
                            return
                        }

                        is SubmitOutcome.Pending -> {
                            // The delay also runs after the last try, so three pending answers
                            // take about three seconds before exhaustion.
                            retryReasons += RuleFulfillment.RuleFulfillmentPending
                            delay(RULE_FULFILLMENT_RETRY_DELAY_MS)
                        }

                        is SubmitOutcome.Retryable -> {
                            // With a blob, the result goes to the callback but no outcome is
                            // reported: the UI only leaves loading with the button enabled, so
                            // another capture can start.
                            if (resultBlob == null) {
                                cancelAndFinish(
                                    callback = callback,
                                    outcome = Outcome.Failure(FaceCheckFailure.SubmitRetryableCriteriaBlobMissing),
                                    generation = generation,
                                )
                            } else {
                                // Checked before touching the callback, so a stale job never
                                // delivers a blob.
                                if (!isCurrentGeneration(generation)) {
                                    return
                                }
                                attemptFinished = true
                                callback.onScanResult(resultBlob)
                                showSubmitting(generation)
                            }
                            return
                        }

                        is SubmitOutcome.Rejected -> {
                            // Rejected is a failure either way; a blob, if present, still goes to
                            // the callback.
                            if (!isCurrentGeneration(generation)) {
                                return
                            }
                            attemptFinished = true
                            if (resultBlob != null) callback.onScanResult(resultBlob) else callback.cancel()
                            finishIfCurrent(Outcome.Failure(FaceCheckFailure.SubmitCriteriaNotMet), generation)
                            return
                        }
                    }
                }
                .onFailure { error ->
                    when (error) {
                        is VerificationException.AttemptExpired -> {
                            // An expired attempt is final and is not retried.
                            cancelAndFinish(
                                callback = callback,
                                outcome = Outcome.Failure(FaceCheckFailure.SubmitAttemptExpired),
                                generation = generation,
                            )
                            return
                        }

                        is VerificationException.AttemptProcessing -> {
                            // Processing is retried like a pending answer but recorded as its own
                            // reason.
                            retryReasons += RuleFulfillment.AttemptProcessing
                            delay(RULE_FULFILLMENT_RETRY_DELAY_MS)
                        }

                        else -> {
                            // Any other error ends the attempt at once with the error attached.
                            cancelAndFinish(
                                callback = callback,
                                outcome = Outcome.Failure(FaceCheckFailure.SubmitRequestFailed(error)),
                                generation = generation,
                            )
                            return
                        }
                    }
                }
        }

        // Reached only when every try returned pending or processing; e.g. pending, processing,
        // pending gives attempts 3 and both reasons.
        cancelAndFinish(
            callback = callback,
            outcome = Outcome.Failure(
                FaceCheckFailure.SubmitRetriesExhausted(
                    reasons = retryReasons,
                    attempts = attempts,
                ),
            ),
            generation = generation,
        )
    }

    @VisibleForTesting
    fun resultLabel(result: CaptureResult): String = when (result) {
        is CaptureResult.Captured -> "captured"
        CaptureResult.Canceled -> "canceled"
        is CaptureResult.SessionError -> "unsuccessful"
        is CaptureResult.ConfigFailure -> "unavailable"
    }

    private fun describeRequirementState(state: FaceCheckState.ResolvedRequirement): String = when (state) {
        FaceCheckState.NoRulesSpared -> "no_rules_spared"
        is FaceCheckState.FaceCheckRequired -> "face_check_required"
    }

    /**
     * Only the group with the mandatory name matters. If it is absent, no face check is needed.
     * The method is always the JalvoLia constant; the flag only records whether the group lists it,
     * for telemetry.
     */
    private fun resolveRequirementState(rules: List<RuleGroup>): FaceCheckState.ResolvedRequirement {
        // If several groups share the name, the first one wins.
        val mandatoryRule = rules.firstOrNull { it.name == FACECHECK_MANDATORY_RULE_NAME }
            ?: return FaceCheckState.NoRulesSpared

        return FaceCheckState.FaceCheckRequired(
            requirement = LivenessRequirement(
                ruleId = mandatoryRule.ruleId,
                method = JALVOLIA_LIVENESS_METHOD,
            ),
            mandatoryRuleIncludesJalvoLiaMethod = mandatoryRule.methods.any { method ->
                JALVOLIA_LIVENESS_METHOD in method.ruleIds
            },
        )
    }

    /**
     * ResolvedRequirement groups the two states a successful fetch can produce, so helpers taking
     * it need no Unresolved branch.
     */
    private sealed interface FaceCheckState {
        sealed interface ResolvedRequirement : FaceCheckState
        data object Unresolved : FaceCheckState
        data object NoRulesSpared : ResolvedRequirement
        data class FaceCheckRequired(
            val requirement: LivenessRequirement,
            val mandatoryRuleIncludesJalvoLiaMethod: Boolean,
        ) : ResolvedRequirement
    }

    /**
     * Terminal result of an attempt; each label is passed to reportFlowCompleted.
     */
    @VisibleForTesting
    internal sealed interface Outcome {
        val label: String
        data object Success : Outcome {
            override val label = "success"
        }
        data object Canceled : Outcome {
            override val label = "canceled"
        }
        data class Failure(val reason: FaceCheckFailure) : Outcome {
            override val label = "failure"
        }
    }

    /**
     * Delivers the blob to the scan callback and then reports the outcome, both only for the
     * current generation.
     */
    private fun completeWithBlob(
        callback: ScanCallback,
        blob: String,
        outcome: Outcome,
        generation: Int,
    ) {
        if (!isCurrentGeneration(generation)) {
            return
        }

        attemptFinished = true
        callback.onScanResult(blob)
        finishIfCurrent(outcome, generation)
    }

    /**
     * Same guard as completeWithBlob, but cancels the callback instead of delivering a blob.
     */
    private fun cancelAndFinish(
        callback: ScanCallback,
        outcome: Outcome,
        generation: Int,
    ) {
        if (!isCurrentGeneration(generation)) {
            return
        }

        attemptFinished = true
        callback.cancel()
        finishIfCurrent(outcome, generation)
    }

    /**
     * Returns the screen to an idle, tappable state with no dialog; used after a retryable answer.
     */
    private fun showSubmitting(generation: Int) {
        if (!isCurrentGeneration(generation)) {
            return
        }

        _uiState.value = _uiState.value.copy(dialog = null, isLoading = false, isCtaEnabled = true)
    }

    /**
     * Rechecks the generation right before reporting, since callers call the scan callback first,
     * and a generation change during that call drops the outcome.
     */
    private fun finishIfCurrent(outcome: Outcome, generation: Int) {
        if (!isCurrentGeneration(generation)) {
            return
        }
        handleOutcome(outcome)
    }

    private fun isCurrentGeneration(generation: Int): Boolean = generation == this.generation

    /**
     * Starts a new generation and clears the finished flag; the cancelled old job's catch then
     * sees an old generation and reports nothing.
     */
    private fun invalidatePendingSubmit() {
        generation += 1
        attemptFinished = false
        submitJob?.cancel()
        submitJob = null
    }

    /**
     * Reports Canceled through cancelGeneration while the generation is still current, then bumps
     * the generation, so the job's own catch handler stays silent when the cancel lands.
     */
    fun cancelPendingSubmission() {
        // A pending skip request consumes this call entirely.
        if (skipNextAutoRetry) {
            skipNextAutoRetry = false
            return
        }

        val pendingJob = submitJob ?: return
        // Nothing to cancel once the job has ended or a result was delivered.
        if (!pendingJob.isActive || attemptFinished) {
            return
        }

        cancelGeneration(generation)
        generation += 1
        pendingJob.cancel()
    }

    /**
     * Every screen report carries the current ids, so callers set them before logging.
     */
    private fun logScreen(screen: String) {
        telemetry.reportScreenViewed(
            screen = screen,
            attemptId = attemptId,
            requirementId = requirementId,
        )
    }

    private companion object {
        /**
         * With 3, a scan is sent at most three times before SubmitRetriesExhausted.
         */
        const val MAX_ATTEMPTS = 3
        const val RULE_FULFILLMENT_RETRY_DELAY_MS = 1000L
        const val FACECHECK_MANDATORY_RULE_NAME = "mandatory_onboarding_liveness_with_age_assurance"
        const val JALVOLIA_LIVENESS_METHOD = "jalvolia_v9_liveness"
    }
}
