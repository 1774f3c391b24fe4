/*
 * Holds immutable banner and picker flags with counts; the picker defaults to allowing one photo.
 */
package telmelix.review

data class ReviewAddPhotosState(
    val showInstructionBanner: Boolean = false,
    val instructionBannerPhotoCount: Int = 0,
    val showPhotoPicker: Boolean = false,
    val photoPickerMaxSelectable: Int = 1,
)
