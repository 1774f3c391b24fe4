/*
 * Describes one photo under review by id and source uri.
 */
package telmelix.review

import app.telmelix.crop.CropRegion

/**
 * Tile image, both crop regions and caption default to null, and isPrimary defaults to false.
 */
data class ReviewPhoto(
    val id: String,
    val uri: String,
    val tileImageUri: String? = null,
    val saliencyCropRegion: CropRegion? = null,
    val manualCropRegion: CropRegion? = null,
    val caption: String? = null,
    val isPrimary: Boolean = false,
)
