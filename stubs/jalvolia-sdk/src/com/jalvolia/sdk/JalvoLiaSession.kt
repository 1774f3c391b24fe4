// Stand-in for the JalvoLia liveness (face scan) vendor SDK's session API, which no registry
// serves: the processor/callback contract and the session launcher the app calls. The stand-in
// has no camera scanner: a launched session ends at once as unsuccessful, with no face scan.
package com.jalvolia.sdk

import android.content.Context

enum class JalvoLiaSessionStatus {
    SESSION_COMPLETED_SUCCESSFULLY,
    SESSION_UNSUCCESSFUL,
    USER_CANCELLED,
    USER_CANCELLED_VIA_HARDWARE_BUTTON,
    USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT,
}

class JalvoLiaSessionResult(
    val status: JalvoLiaSessionStatus,
    val faceScanBase64: String = "",
    val auditTrailCompressedBase64: Array<String> = emptyArray(),
    val lowQualityAuditTrailCompressedBase64: Array<String> = emptyArray(),
)

/** Lets the app answer a finished scan: go on with the server's scan result, or cancel. */
interface JalvoLiaFaceScanResultCallback {
    /** True when the SDK accepts the server's result and moves to its next step. */
    fun proceedToNextStep(scanResultBlob: String?): Boolean

    fun cancel()
}

/** The app's side of a session: receives the scan while the SDK waits for its answer. */
fun interface JalvoLiaFaceScanProcessor {
    fun processSessionWhileJalvoLiaSDKWaits(
        sessionResult: JalvoLiaSessionResult,
        faceScanResultCallback: JalvoLiaFaceScanResultCallback,
    )
}

object JalvoLiaSessionActivity {
    @JvmStatic
    fun createAndLaunchSession(context: Context, processor: JalvoLiaFaceScanProcessor, sessionToken: String) {
        processor.processSessionWhileJalvoLiaSDKWaits(
            JalvoLiaSessionResult(JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL),
            object : JalvoLiaFaceScanResultCallback {
                // No scan was made, so there is no next step to go on to.
                override fun proceedToNextStep(scanResultBlob: String?): Boolean = false

                // The session has already ended; there is nothing left to cancel.
                override fun cancel() {}
            },
        )
    }
}
