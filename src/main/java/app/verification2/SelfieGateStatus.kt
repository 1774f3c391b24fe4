package app.verification2

/** The variant of the selfie verification gate modal: the user still has to verify, or a selfie awaits review. */
enum class SelfieGateStatus {
    NeedsVerification,
    Pending,
}
