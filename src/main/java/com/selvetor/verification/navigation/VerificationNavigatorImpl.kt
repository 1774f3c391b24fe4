package com.selvetor.verification.navigation

import android.app.Activity
import com.selvetor.verification.exception.VerificationException

/**
 * The properties only store values. Every method but onDestroy throws VerificationException with
 * Reason.OTHER synchronously, unlike the error Singles in VerificationHostApiImpl.
 */
class VerificationNavigatorImpl : VerificationNavigator {
    override var licenseText: String? = null
    override var licenseKey: String? = null
    override var faceMapListener: FaceMapListener? = null
    override var faceMapEncryptionKey: String? = null

    override fun launchLivenessVerification(activity: Activity, sessionToken: String) {
        throw VerificationException(VerificationException.Reason.OTHER)
    }

    override fun onFaceMapResult(scanResult: String, idScanRequired: Boolean): Boolean {
        throw VerificationException(VerificationException.Reason.OTHER)
    }

    override fun onIdScanResult(scanResult: String): Boolean {
        throw VerificationException(VerificationException.Reason.OTHER)
    }

    override fun onFaceMapError(error: Throwable) {
        throw VerificationException(VerificationException.Reason.OTHER)
    }

    /**
     * Nothing was started, so there is nothing to release; the screens call this when their view goes.
     */
    override fun onDestroy() {
    }

    override fun preload(activity: Activity) {
        throw VerificationException(VerificationException.Reason.OTHER)
    }

    companion object {
        /**
         * JvmStatic lets Java call VerificationNavigatorImpl.create() without going through
         * Companion.
         */
        @JvmStatic
        fun create(): VerificationNavigatorImpl {
            return VerificationNavigatorImpl()
        }
    }
}
