package telmelix.review

import app.telmelix.crop.CropRegion

/**
 * Input model for seeding the review grid with existing photos.
 */
data class InitialReviewPhotoData(
    val uri: String,
    val cropRegion: CropRegion?,
    val tileImageUri: String?,
    val caption: String?,
    val isPrimary: Boolean,
)
