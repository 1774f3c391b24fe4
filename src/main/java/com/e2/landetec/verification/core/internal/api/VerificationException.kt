package com.e2.landetec.verification.core.internal.api

/**
 * Typed failures of the verification-service wire.
 */
internal sealed class VerificationException(message: String) : Exception(message) {

    /**
     * An HTTP error response, with its status code and the optional [errorBody].
     */
    class Http(val statusCode: Int, val errorBody: String?) :
        VerificationException("HTTP $statusCode")

    /** The verification service is unavailable. */
    class Unavailable : VerificationException("Verification service unavailable.")

    /** The attempt has expired — create a new attempt. */
    class AttemptExpired : VerificationException("Attempt expired — create a new attempt.")

    /** The attempt is still processing. */
    class AttemptProcessing : VerificationException("Attempt still processing.")
}
