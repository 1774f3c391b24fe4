package verification

/**
 * Why a selfie verification failed, as the server's numeric reason code.
 */
data class SelfieVerificationErrorReason(val code: Int) {
    companion object {
        /** A missing code gives no reason. */
        operator fun get(code: Int?): SelfieVerificationErrorReason? = code?.let { SelfieVerificationErrorReason(it) }
    }
}
