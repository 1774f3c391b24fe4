package app.telmelix.upload2

import app.telmelix.crop.CropRegion

/**
 * Result of photo preprocessing containing all computed data.
 */
data class PreprocessedPhoto(
    val uri: String,
    val cropRegion: CropRegion?,
    val tileImageUri: String?,
    val isUnderMinimumSize: Boolean = false,
    val caption: String? = null
)
