package com.e2.landetec.verification.facecheck

/**
 * Sealed interface of Face Check result
 */
sealed interface FaceCheckResult {
    /**
     * This is the only variant, so an unsuccessful flow produces no result object at all.
     */
    data object Success: FaceCheckResult
}
