package telmelix.review

import cu.a_2
import cu.c_2
import telmelix.review.item.ReviewItem

/**
 * Every field has a default, so an empty grid state needs no arguments.
 */
data class ReviewGridState(
    val photos: List<ReviewPhoto> = emptyList(),
    val slots: c_2<ReviewItem> = a_2.a(),
    val canRemovePhotos: Boolean = false,
    val showDuplicateBanner: Boolean = false,
    val duplicateBannerKey: Int = 0,
    val duplicatePhotoCount: Int = 0,
    val isPreprocessing: Boolean = false,
    val preprocessingProgress: Float = 0f,
    val undersizedPhotoCount: Int = 0,
)
