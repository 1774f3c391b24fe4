// Stand-in for the JalvoLia liveness (face scan) vendor SDK's session API, which no registry
// serves: the processor/callback contract and the session launcher the app calls. The stand-in
// has no liveness check or face map: a session takes one picture with the device's front camera
// and hands it over as the face scan and the audit-trail image (Base64 JPEG); with no camera or no
// picture it ends as unsuccessful. The SDK goes on with any non-empty scan result the app gives it.
package com.jalvolia.sdk

import android.content.Context
import android.hardware.Camera
import android.util.Base64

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
        val camera = frontCameraId()?.let { Camera.open(it) } ?: return end(processor, null)
        camera.startPreview()
        camera.takePicture(null, null) { picture, _ ->
            camera.release()
            end(processor, picture)
        }
    }

    private fun end(processor: JalvoLiaFaceScanProcessor, picture: ByteArray?) {
        val scan = picture?.takeIf { it.isNotEmpty() }?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
        processor.processSessionWhileJalvoLiaSDKWaits(
            if (scan == null) JalvoLiaSessionResult(JalvoLiaSessionStatus.SESSION_UNSUCCESSFUL)
            else JalvoLiaSessionResult(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, scan, arrayOf(scan)),
            object : JalvoLiaFaceScanResultCallback {
                override fun proceedToNextStep(scanResultBlob: String?): Boolean = scan != null && !scanResultBlob.isNullOrEmpty()

                // The stand-in's session has nothing running to stop.
                override fun cancel() {}
            },
        )
    }
}
