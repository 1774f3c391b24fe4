package io.wondrous.sns.verification

/**
 * Callbacks from VerificationManager; onVerificationError has an empty default body, so
 * implementations may leave it out.
 */
interface VerificationListener {
    /**
     * Called when the verification flow has completed successfully.
     */
    fun onSuccessfulVerification()

    /**
     * Called when an error occurs during verification.
     *
     * @param error The error that occurred.
     */
    @Deprecated(message = "Should be removed, VerificationManager handles errors")
    fun onVerificationError(error: Throwable) {
    }
}
