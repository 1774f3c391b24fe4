package app.verification2

/**
 * Variant of the selfie verification gate modal: the user still has to verify, or a submitted
 * selfie is waiting for review.
 */
enum class SelfieGateStatus {
    NeedsVerification,
    Pending,
}
