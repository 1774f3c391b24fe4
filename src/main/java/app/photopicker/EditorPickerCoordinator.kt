package app.photopicker

import kotlinx.coroutines.flow.StateFlow

/**
 * Coordinates picker-specific features for the editor screen.
 */
interface EditorPickerCoordinator {
    /** Editor picker state as StateFlow. */
    val state: StateFlow<EditorPickerCoordinatorState>

    fun showPrimaryError()

    /** Marks the primary error as dismissed. */
    fun dismissPrimaryError()

    fun showSingleInstructionBanner()

    /** Shows the instruction banner at the top of the editor. */
    fun showInstructionBanner()

    /** Dismisses the instruction banner at the top of the editor. */
    fun dismissInstructionBanner()

    /** Records the initial undersized and duplicate photo counts. */
    fun initializeCounts(isNorvaRelContext: Boolean, initialUndersizedCount: Int, initialDuplicateCount: Int)

    /**
     * Goes with dismissDuplicateBanner. Both act on the banner whose count is held in state.
     */
    fun showDuplicateBanner()

    fun dismissDuplicateBanner()

    /**
     * Takes the current total count, not the change since the last call.
     */
    fun onPhotoCountChanged(currentPhotoCount: Int)

    fun moveToPosition(targetIndex: Int)

    /** Returns how many photos may be added given the current photo count. */
    fun getAllowedPhotoCount(currentPhotoCount: Int): Int

    /**
     * Suspends, so call it from a coroutine. The URIs are passed as strings.
     */
    suspend fun addPhotos(uris: List<String>)

    fun removePhoto(photoId: String)

    /** Resets the coordinator state. */
    fun reset()
}
