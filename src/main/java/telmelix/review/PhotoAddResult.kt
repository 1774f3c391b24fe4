package telmelix.review

import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData

/**
 * Result returned after adding/preprocessing photos.
 */
sealed class PhotoAddResult {
    /**
     * photos holds the whole grid after adding. targetIndex is where the first new photo landed.
     */
    data class PhotosAdded(
        val photos: List<TelmeLixPhotoData>,
        val targetIndex: Int,
        val undersizedPhotoCount: Int,
        val duplicatePhotoCount: Int,
    ) : PhotoAddResult()

    /** All photos were undersized and rejected. */
    data class AllUndersized(val undersizedPhotoCount: Int) : PhotoAddResult()

    /** All photos were already in the review grid. */
    data class OnlyDuplicates(val duplicatePhotoCount: Int) : PhotoAddResult()

    /** The grid is at capacity and no photos could be added. */
    data object NoCapacity : PhotoAddResult()
}
