/*
 * Defines the verification failure exception; its message is the Reason's enum name, such as
 * "OTHER".
 */
package com.selvetor.verification.exception

/**
 * canAutoRetry is false unless a caller sets it.
 */
class VerificationException(val reason: Reason, val canAutoRetry: Boolean = false) :
    Exception(reason.name) {
    enum class Reason {
        LIVENESS_REQUIRED,
        PUBLIC_KEY_FAILURE,
        TOKEN_DECODE_FAILURE,
        FACE_VERIFICATION_FAILURE,
        DUPLICATES_FAILURE,
        ENROLLED_MATCH_FAILURE,
        ENROLLMENT_FAILURE,
        AGE_REQUIRED,
        SDK_INITIALIZATION_FAILED,
        ID_SCAN_REVIEW_REQUIRED,
        OTHER
    }
}
