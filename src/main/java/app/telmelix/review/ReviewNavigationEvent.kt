/*
 * Defines the navigation outcomes the review screen can emit: continue, go back with the photo
 * list, or open the editor at an index.
 */
package app.telmelix.review

import app.base.viewmodel.ViewModelEventDefaults
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

sealed class ReviewNavigationEvent : ViewModelEventDefaults() {
    data object NavigateNext : ReviewNavigationEvent()

    data class NavigateBack(
        val photos: List<TelmeLixPhotoData>,
    ) : ReviewNavigationEvent()

    data class NavigateToEditor(
        val photos: List<TelmeLixPhotoData>,
        val targetIndex: Int,
    ) : ReviewNavigationEvent()

    /**
     * Editor entry that also carries counts of undersized and duplicate photos alongside the list.
     */
    data class NavigateToEditorWithPhotosAdded(
        val photos: List<TelmeLixPhotoData>,
        val targetIndex: Int,
        val undersizedPhotoCount: Int,
        val duplicatePhotoCount: Int,
    ) : ReviewNavigationEvent()
}
