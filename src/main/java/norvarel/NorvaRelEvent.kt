/*
 * Declares the one-off events the screen's view model emits for navigating to the photo editors,
 * opening guideline or privacy links, and signalling that uploads finished, each carrying the
 * index, photo id, count or URL its handler needs.
 */
package norvarel

import app.base.viewmodel.ViewModelEventDefaults

sealed class NorvaRelEvent : ViewModelEventDefaults() {
    data class NavigateToAddPhotosEditor(
        val targetIndex: Int,
        val undersizedPhotoCount: Int
    ) : NorvaRelEvent()

    data class NavigateToEditor(
        val photoId: String,
        val index: Int
    ) : NorvaRelEvent()

    data class NavigateToReplaceEditor(
        val targetIndex: Int,
        val undersizedPhotoCount: Int
    ) : NorvaRelEvent()

    data class OpenPhotoGuidelines(val url: String) : NorvaRelEvent()
    data class OpenPhotoPrivacyNotice(val url: String) : NorvaRelEvent()
    data object PhotosUploadCompleted : NorvaRelEvent()
}
