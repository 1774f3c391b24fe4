package com.selvetor.verification.api

import io.reactivex.Single

/**
 * Both calls return Single, so callers must handle the error path as well as true or false.
 */
interface VerificationHostApi {
    /**
     * Validates a liveness token
     * @param token liveness token
     */
    fun validateLivenessToken(token: String): Single<Boolean>

    /**
     * Sends a biometrics confirmation email to the user.
     * @param email [String] email address
     */
    fun sendBiometricsConfirmationEmail(email: String?): Single<Boolean>
}
