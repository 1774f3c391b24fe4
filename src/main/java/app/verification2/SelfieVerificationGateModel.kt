package app.verification2

/**
 * Presentation model for the selfie verification gate modal.
 *
 * This is a pure data holder.
 */
data class SelfieVerificationGateModel(
    /** The variant of the modal to display. */
    val modalState: SelfieGateStatus,

    /** URL of the user's current profile photo, or null. */
    val profilePhotoUrl: String?,

    /** Active event guests info, or null if no eventing guests. */
    val eventGuests: EventGuestSummaryModel? = null
)
