/*
 * Outcome of adding photos: either go to the editor with the photos and a count of undersized
 * ones, or report too few photos.
 */
package app.addphotos

import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

sealed class TelmeLixSelectionResult {
    data class NavigateToEditor(
        val photos: List<TelmeLixPhotoData>,
        val undersizedPhotoCount: Int,
    ) : TelmeLixSelectionResult()

    data object InsufficientPhotos : TelmeLixSelectionResult()
}
