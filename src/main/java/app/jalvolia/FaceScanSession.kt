/*
 * Connects the JalvoLia face-scan SDK to FaceScanLauncher by checking the method config,
 * initializing the SDK in production mode, then launching a session activity with a processor. The
 * processor maps each SDK result and its callback to a CaptureResult and ScanCallback for
 * onResult. Failures before launch reach onResult with a no-op callback, and onInitialized runs
 * only after a successful init.
 */
package app.jalvolia

import android.app.Activity
import app.facescan.FaceScanLauncher
import capture.CaptureResult
import capture.NoOpScanCallbacks
import capture.ScanCallback
import com.jalvolia.sdk.JalvoLiaFaceScanProcessor
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback
import com.jalvolia.sdk.JalvoLiaSDK
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.jalvolia.sdk.JalvoLiaSessionResult
import com.jalvolia.sdk.JalvoLiaSessionStatus
import com.e2.landetec.verification.core.internal.api.MethodConfig

val launcher: FaceScanLauncher = FaceScanLauncher { activity, methodConfig, sessionToken, onInitialized, onResult ->
    startSession(activity, methodConfig, sessionToken, onInitialized, onResult)
}

private fun startSession(
    activity: Activity,
    methodConfig: MethodConfig,
    sessionToken: String,
    onInitialized: () -> Unit,
    onResult: (CaptureResult, ScanCallback) -> Unit,
) {
    // Without a config there are no keys to initialize with, so the caller gets ConfigMissing and
    // the SDK is never touched.
    val config = methodConfig.config ?: return onResult(
        CaptureResult.ConfigFailure.ConfigMissing,
        NoOpScanCallbacks.noOp,
    )
    // The processor is built first but is only handed to the SDK at launch, and each result it
    // receives passes through buildOutcome.
    val processor = JalvoLiaFaceScanProcessor { result, callback ->
        onResult(result.toSessionOutcome(), callback.toScanCallback())
    }

    JalvoLiaSDK.initializeInProductionMode(
        activity,
        config.deviceKeyIdentifier,
        config.faceScanEncryptionKey,
        config.publicFaceScanEncryptionKey,
    ) { isInitialized ->
        if (!isInitialized) {
            // The SDK status name travels in InitFailed, and the early return skips both
            // onInitialized and the launch.
            return@initializeInProductionMode onResult(
                CaptureResult.ConfigFailure.InitFailed(JalvoLiaSDK.getStatus(activity).name),
                NoOpScanCallbacks.noOp,
            )
        }
        onInitialized()
        JalvoLiaSessionActivity.createAndLaunchSession(activity, processor, sessionToken)
    }
}

/**
 * Lets callers forward a result blob to the next step or cancel without depending on SDK types.
 */
private fun JalvoLiaFaceScanResultCallback.toScanCallback(): ScanCallback = object : ScanCallback {
    override fun onScanResult(scanResultBlob: String) {
        this@toScanCallback.proceedToNextStep(scanResultBlob)
    }

    override fun cancel() {
        this@toScanCallback.cancel()
    }
}

/**
 * Only the first entry of each audit trail list is kept, and an empty list gives null, which
 * buildOutcome treats as incomplete.
 */
private fun JalvoLiaSessionResult.toSessionOutcome(): CaptureResult = buildOutcome(
    status = status,
    faceScanBase64 = faceScanBase64,
    firstAuditTrail = auditTrailCompressedBase64.firstOrNull(),
    firstLowQualityAuditTrail = lowQualityAuditTrailCompressedBase64.firstOrNull(),
)

// A successful status without a complete payload is reported as an error, not as a capture.
fun buildOutcome(
    status: JalvoLiaSessionStatus,
    faceScanBase64: String?,
    firstAuditTrail: String?,
    firstLowQualityAuditTrail: String?,
): CaptureResult {
    // For example, a successful status with a blank low-quality trail fails here and ends as
    // PayloadIncomplete.
    val hasCompletePayload = status == JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY &&
        !faceScanBase64.isNullOrBlank() &&
        !firstAuditTrail.isNullOrBlank() &&
        !firstLowQualityAuditTrail.isNullOrBlank()
    val isCancelled = status == JalvoLiaSessionStatus.USER_CANCELLED ||
        status == JalvoLiaSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON ||
        status == JalvoLiaSessionStatus.USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT
    return if (hasCompletePayload) {
        CaptureResult.Captured(faceScanBase64, firstAuditTrail, firstLowQualityAuditTrail)
    } else if (isCancelled) {
        CaptureResult.Canceled
    } else if (status == JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
        CaptureResult.SessionError.PayloadIncomplete
    } else {
        CaptureResult.SessionError.SessionFailed(status.name)
    }
}
