/*
 * Immutable UI state for the add-photos screen. Every flag starts false and the progress starts at
 * zero.
 */
package app.addphotos

data class AddPhotosState(
    val showPhotoPickerModal: Boolean = false,
    val showInstructionBanner: Boolean = false,
    val showInsufficientPhotosDialog: Boolean = false,
    val isPreprocessing: Boolean = false,
    val preprocessingProgress: Float = 0f,
    val isCheckingRetainedPhotos: Boolean = false,
    val hasPhotosForReview: Boolean = false,
)
