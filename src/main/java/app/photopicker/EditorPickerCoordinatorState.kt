package app.photopicker

/**
 * State exposed by [EditorPickerCoordinator].
 */
data class EditorPickerCoordinatorState(
    val undersizedBannerCount: Int = 0,
    val incomingDuplicateBannerCount: Int = 0,
    val primaryErrorDismissed: Boolean = false,
    val showInstructionBanner: Boolean = false,
    /**
     * Photo count for the instruction banner.
     */
    val instructionBannerPhotoCount: Int = 0,
)
