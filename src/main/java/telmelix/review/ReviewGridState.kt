/*
 * Holds an immutable snapshot of a review grid: photos, slot items, whether removal is allowed,
 * duplicate-banner values and preprocessing progress.
 */
package telmelix.review

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.photogrid.model.ReviewItem

/**
 * The defaults describe an empty grid with no banner shown, no preprocessing and zero progress, so
 * a bare constructor call is a valid starting state.
 */
data class ReviewGridState(
    val photos: List<ReviewPhoto> = emptyList(),
    val slots: ImmutableList<ReviewItem> = persistentListOf(),
    val canRemovePhotos: Boolean = false,
    val showDuplicateBanner: Boolean = false,
    val duplicateBannerKey: Int = 0,
    val duplicatePhotoCount: Int = 0,
    val isPreprocessing: Boolean = false,
    val preprocessingProgress: Float = 0f,
    val undersizedPhotoCount: Int = 0,
)
