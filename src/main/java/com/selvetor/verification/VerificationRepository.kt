/*
 * Declares verification data operations as RxJava types: config as a stream, email, session token,
 * and liveness and ID checks as single results, and token validation as a completion signal.
 */
package com.selvetor.verification

import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.wondrous.sns.data.config.VerificationConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VerificationRepository {
    fun getConfig(): Observable<VerificationConfig>
    fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean>
    fun getSessionToken(): Single<String>
    /**
     * Face map and audit trail arrive as Base64 strings, with enroll and estimateAge as flags
     * beside the flow type.
     */
    fun validateLiveness(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        enroll: Boolean,
        estimateAge: Boolean
    ): Single<VerificationResponse>

    /**
     * The ID scan is required, while front and back images may be null.
     */
    fun validateId(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        idScanBase64: String,
        idFrontBase64: String?,
        idBackBase64: String?
    ): Single<VerificationResponse>

    fun validateLivenessToken(token: String): Completable
}
