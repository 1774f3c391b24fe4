package app.facescan

import android.app.Activity
import app.facecheck.FaceCheckRule
import capture.CaptureResult
import capture.ScanCallback

/**
 * Starts a face scan and reports its result through [launch]'s `onResult` callback.
 */
fun interface FaceScanLauncher {

    /**
     * Callers should not wait for onInitialized before onResult: FakeFaceScanLauncher goes
     * straight to onResult.
     */
    fun launch(
        activity: Activity,
        methodConfig: FaceCheckRule,
        sessionToken: String,
        onInitialized: () -> Unit,
        onResult: (CaptureResult, ScanCallback) -> Unit,
    )

}
