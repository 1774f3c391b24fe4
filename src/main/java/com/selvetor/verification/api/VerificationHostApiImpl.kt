/*
 * Implements VerificationHostApi by failing both calls: each returns a Single that signals
 * VerificationException with Reason.OTHER and canAutoRetry false when subscribed, and never emits
 * a value.
 */
package com.selvetor.verification.api

import com.selvetor.verification.exception.VerificationException
import io.reactivex.Single

class VerificationHostApiImpl : VerificationHostApi {
    override fun validateLivenessToken(token: String): Single<Boolean> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }

    override fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean> {
        return Single.error(VerificationException(VerificationException.Reason.OTHER))
    }
}
