package com.selvetor.verification.navigation

import android.app.Activity

/**
 * Navigation utils for identity verification
 */
interface VerificationNavigator {
    /**
     * License text
     */
    var licenseText: String?

    /**
     * License key
     */
    var licenseKey: String?

    /**
     * Optional listener for face maps and id scans to be communicated via the navigator
     */
    var faceMapListener: FaceMapListener?

    /**
     * Optional encryption key to be used for the face map.
     */
    var faceMapEncryptionKey: String?

    /**
     * Launches liveness verification for the client's [sessionToken].
     */
    fun launchLivenessVerification(
        activity: Activity,
        sessionToken: String
    )

    /**
     * Call when a face map scan has succeeded
     * @param scanResult The generated face map result
     * @param idScanRequired true if an id scan is required next
     */
    fun onFaceMapResult(scanResult: String, idScanRequired: Boolean): Boolean

    /**
     * Call when an id scan has succeeded
     * @param scanResult The generated id scan result
     */
    fun onIdScanResult(scanResult: String): Boolean

    /**
     * Call when a face map/ID scan has failed
     * @param error Error message
     */
    fun onFaceMapError(error: Throwable)

    /**
     * Client's screen is destroyed.
     * */
    fun onDestroy()

    /**
     * Preloads the verification flow in the background.
     * */
    fun preload(activity: Activity)
}
