/*
 * Implements the repository so that only configuration is available: getConfig emits the fixed
 * all-disabled VerificationConfigImpl, while every other operation returns a source that fails
 * with a VerificationException of reason OTHER. Callers see these failures through onError rather
 * than as thrown exceptions, and no argument is inspected.
 */
package com.selvetor.verification

import com.selvetor.verification.exception.VerificationException
import com.selvetor.verification.model.VerificationFlowType
import com.selvetor.verification.response.VerificationResponse
import io.wondrous.sns.data.config.VerificationConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class VerificationRepositoryImpl : VerificationRepository {
    /**
     * Observable.just gives each subscriber the same singleton and then completes, so there is one
     * item and no later updates.
     */
    private val config: Observable<VerificationConfig> = Observable.just(VerificationConfigImpl)

    override fun getConfig(): Observable<VerificationConfig> = config

    /**
     * The exception is built when this method is called, so every subscriber to the returned
     * Single receives that same instance.
     */
    override fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean> =
        Single.error(VerificationException(VerificationException.Reason.OTHER))

    override fun getSessionToken(): Single<String> =
        Single.error(VerificationException(VerificationException.Reason.OTHER))

    override fun validateLiveness(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        enroll: Boolean,
        estimateAge: Boolean
    ): Single<VerificationResponse> = Single.error(VerificationException(VerificationException.Reason.OTHER))

    override fun validateId(
        faceMapBase64: String,
        auditTrailBase64: Array<String>,
        type: VerificationFlowType,
        idScanBase64: String,
        idFrontBase64: String?,
        idBackBase64: String?
    ): Single<VerificationResponse> = Single.error(VerificationException(VerificationException.Reason.OTHER))

    /**
     * Completes with an error instead of succeeding, so downstream chains never reach their
     * completion handlers.
     */
    override fun validateLivenessToken(token: String): Completable =
        Completable.error(VerificationException(VerificationException.Reason.OTHER))

    companion object {
        // JvmStatic lets Java call create on the class itself; each call returns a new instance,
        // all sharing the same config object.
        @JvmStatic
        fun create(): VerificationRepositoryImpl = VerificationRepositoryImpl()
    }
}
