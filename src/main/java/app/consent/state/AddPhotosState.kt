/*
 * Holds the add-photos UI state: an instruction banner with its photo count, an undersized-photo
 * count, and photo picker visibility with a selection limit.
 */
package app.consent.state

/**
 * By default the banner and picker are hidden, the picker limit is one and no index is pending
 * removal.
 */
data class AddPhotosState(
    val showInstructionBanner: Boolean = false,
    val instructionBannerPhotoCount: Int = 0,
    val undersizedPhotoCount: Int = 0,
    val showPhotoPicker: Boolean = false,
    val photoPickerMaxSelectable: Int = 1,
    val pendingRemoveIndex: Int? = null,
) {
    /**
     * Logs under the label NorvaRelAddPhotosState, not this class's name, so search logs for
     * that label.
     */
    override fun toString(): String =
        "NorvaRelAddPhotosState(" +
            "showInstructionBanner=$showInstructionBanner, " +
            "instructionBannerPhotoCount=$instructionBannerPhotoCount, " +
            "undersizedPhotoCount=$undersizedPhotoCount, " +
            "showPhotoPicker=$showPhotoPicker, " +
            "photoPickerMaxSelectable=$photoPickerMaxSelectable, " +
            "pendingRemoveIndex=$pendingRemoveIndex" +
            ")"
}
